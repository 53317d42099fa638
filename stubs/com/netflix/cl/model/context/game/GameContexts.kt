/*
 * Stand-in for the client-logging library (outside code, not served): game contexts that the Logger
 * adds to every event after they are added.
 */
package com.netflix.cl.model.context.game

import com.netflix.cl.model.Context
import com.netflix.cl.model.game.EngagementType

class GameAppVersion(version: String?) : Context("version" to version)

class GameSdkVersion(version: String?) : Context("version" to version)

class EngagementState(engagement: EngagementType) : Context("engagement" to engagement)
