/*
 * Turns DRM failures into statuses and logged events, and keeps the repeat window that
 * DeviceAuthAgent's check uses. reportError always logs an ErrorOccurred event that carries the
 * session id. toStatus picks a shared CommonStatus by exception type. The window is a single
 * elapsed-time value in preferences: isRecentDrmError reads and rewrites it, and clearLastError
 * removes it.
 */
package com.netflix.mediaclient.service.deviceauth.d

import android.content.Context
import android.os.SystemClock
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.error.d.ErrorSource
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.values
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.ProvideKeyResponseFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

/**
 * Reports DRM errors and records the timestamp of the last DRM failure,
 * so that repeated failures within a 15 minute window can be detected.
 */
class CryptoErrorManager(private val appContext: Context) : DrmErrorReporter {
    override fun reportError(errorSource: ErrorSource, failureType: StatusCode, e: Throwable?) {
        val errorMessage = "errorSource=${errorSource.name}"
        // Example: a code reported from source msl gives the code's string form, a space, then
        // errorSource=msl.
        val message = StringBuilder()
            .append(failureType)
            .append(' ')
            .append(errorMessage)
            .toString()
        // The event carries the code's getValue as text and the throwable's stack trace from
        // Log.stackTraceOf, which is given null when there is no throwable.
        Logger.logEvent(ErrorOccurred(
            ErrorType.drm,
            ErrorDetails(
                failureType.getValue().toString(),
                message,
                null,
                Log.stackTraceOf(e),
                null
            ),
            NetflixPlatformProvider.getGamePlaySessionId())
        )
        // With a throwable, it is logged at debug level and passed on; with none, only an error
        // line is written.
        e?.let {
            Log.debug("nf_cryptoErrorManager", message, it)
            com.netflix.mediaclient.service.b.JSONException.JSONException_3.ParseError().NoConnectionError(it)
        } ?: run {
            Log.error("nf_cryptoErrorManager", message)
        }
    }

    /**
     * The three DRM exception types are matched before RuntimeException, so they keep their own
     * statuses even if they extend it. Every branch returns a shared CommonStatus instance.
     */
    override fun toStatus(ex: Throwable): Status = when (ex) {
        is KeyRequestFailedException -> CommonStatus.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST
        is ProvideKeyResponseFailedException -> CommonStatus.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE
        is RestoreKeyFailedException -> CommonStatus.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED
        is RuntimeException -> {
            // Only an UnknownHostException cause is split by values.ParseError: false gives
            // NO_CONNECTIVITY and true gives SERVER_ERROR. Any other runtime cause gives
            // SERVER_ERROR.
            if (ex.cause is UnknownHostException) {
                if (!values.ParseError(appContext)) {
                    // No network connectivity.
                    CommonStatus.NO_CONNECTIVITY
                } else {
                    CommonStatus.SERVER_ERROR
                }
            } else {
                CommonStatus.SERVER_ERROR
            }
        }
        else -> CommonStatus.SERVER_ERROR
    }

    companion object {
        /*
         * A record only holds the timestamp of the last DRM error to establish a cooldown window.
         */
        val WINDOW_MILLIS = TimeUnit.MINUTES.toMillis(15)

        /**
         * Only these three codes take part in the window; all other codes bypass it.
         */
        private val StatusCode.isDrmErrorCode: Boolean
            get() = this in arrayOf(
                StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST,
                StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE,
                StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED
            )

        private fun Context?.isRecentlyErrored(): Boolean {
            // A null context neither reads nor records anything.
            if (this == null) {
                return false
            }

            val nowMillis = SystemClock.elapsedRealtime()
            // Example: a record of 600000 with now at 1200000 is recent, since 600000 is at most
            // now and 1200000 is below 600000 plus 900000. A stored 0 means there is no record.
            val lastErrorMillis = PreferenceUtils.getLong(this, "nf_drm_last_error_timestamp", 0L)
            // Written before the comparison on every call, so each DRM error restarts the window
            // instead of the window running from the first error.
            PreferenceUtils.put(this, "nf_drm_last_error_timestamp", nowMillis)

            // The uptime clock restarts at boot, so a record later than now is from before a reboot.
            return lastErrorMillis != 0L && lastErrorMillis <= nowMillis && nowMillis < lastErrorMillis + WINDOW_MILLIS
        }

        fun isRecentDrmError(context: Context?, statusCode: StatusCode): Boolean {
            // Checked first, so a non-DRM code leaves the record untouched.
            if (!statusCode.isDrmErrorCode) {
                return false
            }
            return context.isRecentlyErrored()
        }

        @JvmStatic
        fun clearLastError(context: Context) {
            PreferenceUtils.remove(context, "nf_drm_last_error_timestamp")
        }

        @JvmStatic
        fun NetworkError(context: Context) {
            // Same effect as clearLastError.
            clearLastError(context)
        }
    }
}
