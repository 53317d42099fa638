/*
 * Stand-in for the client-logging library (outside code, not served): user-initiated action
 * sessions and the failure that ends one.
 */
package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.AppView
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.Session
import com.netflix.cl.model.SessionEnded
import com.netflix.cl.model.TrackingInfo

class EditProfile(
    view: AppView?,
    profileGuid: String?,
    trackingInfo: TrackingInfo?,
    settings: ProfileSettings?,
    previousSettings: ProfileSettings?,
    command: String?
) : Session(
    "view" to view, "profileGuid" to profileGuid, "trackingInfo" to trackingInfo, "settings" to settings,
    "previousSettings" to previousSettings, "command" to command
)

class ValidateInput(
    view: AppView?,
    inputKind: InputKind,
    inputValue: String?,
    trackingInfo: TrackingInfo?,
    command: String?
) : Session(
    "view" to view, "inputKind" to inputKind, "inputValue" to inputValue, "trackingInfo" to trackingInfo,
    "command" to command
)

class ActionFailed(action: Session, errorCode: String?) : SessionEnded(action, "errorCode" to errorCode)
