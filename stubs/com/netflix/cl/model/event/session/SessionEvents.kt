/*
 * Stand-in for the client-logging library (outside code, not served): a navigation session and the
 * rejection that ends an input-validation session.
 */
package com.netflix.cl.model.event.session

import com.netflix.cl.model.AppView
import com.netflix.cl.model.Session
import com.netflix.cl.model.SessionEnded
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.action.ValidateInput

class NavigationLevel(view: AppView, trackingInfo: TrackingInfo?) :
    Session("view" to view, "trackingInfo" to trackingInfo)

class ValidateInputRejected(input: ValidateInput, errorCode: String?) :
    SessionEnded(input, "errorCode" to errorCode)
