/*
 * Stand-in for the client-logging library (outside code, not served): device and app contexts that
 * the Logger adds to every event after they are added.
 */
package com.netflix.cl.model.context

import com.netflix.cl.model.Context

class Device(model: String?) : Context("model" to model)

class OsVersion(version: String?) : Context("version" to version)

class TimeZone(offsetMs: Long) : Context("offsetMs" to offsetMs)

class ScreenResolution(width: Long, height: Long) : Context("width" to width, "height" to height)

class Esn(esn: String?) : Context("esn" to esn)

class DeepLinkInput(isStartup: Boolean, url: String?, version: Double) :
    Context("isStartup" to isStartup, "url" to url, "version" to version)
