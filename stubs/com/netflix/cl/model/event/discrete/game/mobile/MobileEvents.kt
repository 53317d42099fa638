/*
 * Stand-in for the client-logging library (outside code, not served): sign-in and cloud-save events
 * of a mobile game.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.Event
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.cl.model.game.mobile.AuthType

class SignedInFailedWithErrors(details: ErrorDetails, authType: AuthType) :
    Event("details" to details, "authType" to authType)

class CloudSaveReadRequest(
    gameId: String?,
    dataLength: Double?,
    responseCode: String?,
    dataBytes: Double?,
    requestStatus: CloudSaveRequestStatus,
    readType: CloudSaveReadType,
    errorMessage: String?,
    clientSessionId: String?
) : Event(
    "gameId" to gameId, "dataLength" to dataLength, "responseCode" to responseCode, "dataBytes" to dataBytes,
    "requestStatus" to requestStatus, "readType" to readType, "errorMessage" to errorMessage,
    "clientSessionId" to clientSessionId
)

class CloudSaveWriteRequest(
    gameId: String?,
    dataLength: Double?,
    responseCode: String?,
    dataBytes: Double?,
    requestStatus: CloudSaveRequestStatus,
    writeType: CloudSaveWriteType,
    errorMessage: String?,
    clientSessionId: String?
) : Event(
    "gameId" to gameId, "dataLength" to dataLength, "responseCode" to responseCode, "dataBytes" to dataBytes,
    "requestStatus" to requestStatus, "writeType" to writeType, "errorMessage" to errorMessage,
    "clientSessionId" to clientSessionId
)
