/*
 * Logs handled exceptions together with a gameplay session id. DefaultExtrasProvider.create reads
 * the id once and the object keeps it, so the session is the one current when the object was made,
 * or null if there was none.
 */
package com.netflix.mediaclient.service.b

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * A handled exception with the extras it is reported with: the gameplay session it happened in.
 */
class DefaultExtras(private val gamePlaySessionId: String?) {
    fun logException(e: Throwable) {
        Log.error("nf_extras", e, "gamePlaySessionId=$gamePlaySessionId")
    }
}

object DefaultExtrasProvider {
    @JvmStatic
    fun create(): DefaultExtras = DefaultExtras(NetflixPlatformProvider.getGamePlaySessionId())
}
