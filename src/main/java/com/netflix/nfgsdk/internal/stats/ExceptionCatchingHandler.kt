/*
 * Dispatches messages on the given looper like a normal Handler, but reports any Exception
 * escaping dispatch to the ErrorHandler as ERROR_UNKNOWN instead of letting it propagate.
 */
package com.netflix.nfgsdk.internal.stats

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.netflix.android.api.stats.StatsStatus

internal class ExceptionCatchingHandler(looper: Looper, private val exceptionHandler: ErrorHandler) :
    Handler(looper) {
    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (ex: Exception) {
            // Only Exception is caught here; an Error still propagates out of dispatchMessage.
            exceptionHandler.handleException(StatsStatus.ERROR_UNKNOWN, ex)
        }
    }

    // Receives exceptions thrown while a message is being dispatched.
    internal interface ErrorHandler {
        fun handleException(status: StatsStatus, error: Exception)
    }
}
