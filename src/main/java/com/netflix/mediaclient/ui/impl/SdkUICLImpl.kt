/*
 * Turns a Status into an ErrorOccurred event of type identity and sends it through the client
 * logger, tagged with the current game play session id.
 */
package com.netflix.mediaclient.ui.impl

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Client logging of the SDK's screens: an error screen shown for a sign-in status is logged as an
 * identity error.
 */
object SdkUICLImpl {
    fun logErrorShown(status: Status) {
        Logger.logEvent(ErrorOccurred(
            ErrorType.identity,
            ErrorDetails(status.getStatusCode().getValue().toString(), status.getStatusCode().name, null, null, null),
            NetflixPlatformProvider.getGamePlaySessionId()
        ))
    }
}
