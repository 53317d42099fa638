/*
 * Obtains a reCAPTCHA token for the login action from Google Play services and reports the outcome
 * to a RecaptchaResponseCallback. execute first checks that the device is eligible, then fetches
 * the login configuration from UserAgent, clamps the timeout, arms a timer on the main handler,
 * and runs the client's init and then its execute. Every outcome, success, failure or timeout,
 * becomes a RecaptchaResponse posted to the main thread. The first outcome clears
 * responseCallback, so any later one reaches no one. The handler also observes the activity
 * lifecycle so that it can close the reCAPTCHA handle.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.RecaptchaManager.RecaptchaResponse
import com.netflix.mediaclient.ui.auth.RecaptchaManager.RecaptchaResponseCallback
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * Registers itself with the activity's lifecycle on construction, so onDestroy runs when the
 * activity is destroyed.
 */
class RecaptchaRequestHandler(val activity: ComponentActivity, var caller: RecaptchaResponseCallback) : LifecycleObserver {

    /**
     * Set only once a site key is known, so if sendError runs before that, it has no timer to
     * cancel.
     */
    private var timeoutRunnable: TimeoutRunnable? = null
    /**
     * Set after init succeeds, so onDestroy can close it.
     */
    private var recaptchaHandle: RecaptchaHandle? = null
    /**
     * Starts as caller and is nulled by the first response, so later results and timeouts are
     * dropped.
     */
    private var responseCallback: RecaptchaResponseCallback? = caller

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Each failure check returns right after sendError, so only the first error is reported and no
     * further step runs.
     */
    fun execute() {
        val result = canDoRecaptcha(activity)
        Log.info(TAG, "canDoRecaptcha result=${result}")
        if (result.isError()) {
            sendError(NetflixStatus(result))
            return
        }
        // A missing platform, repository or agent all end up as null here.
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()?.getAgentRepository()?.getAgent(UserAgent::class.java)
        if (userAgent == null) {
            sendError(NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED))
            return
        }
        userAgent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            override fun onLoginConfigSuccess(data: NgpLoginConfigurationQuery.Data) {
                // Rechecked because the configuration arrives asynchronously, and the activity may
                // have closed in the meantime.
                if (activity.isFinishing || activity.isDestroyed) {
                    sendError(NetflixStatus(StatusCode.NGP_ACTIVITY_FINISHED))
                    return
                }
                val config = data.ngpLoginConfiguration?.recaptchaConfiguration
                val plainKey = config?.siteKey
                val startTime = System.currentTimeMillis()
                // Clamped to the 1000–3000 range. For example, 500 becomes 1000, 5000 becomes
                // 3000, 2000 stays 2000, and a missing configuration gives 3000.
                val timeout = if (config == null) MAX_RECAPTCHA_WAITING_TIME_MS else {
                    val t = config.timeoutMs
                    if (t < MIN_RECAPTCHA_WAITING_TIME_MS) MIN_RECAPTCHA_WAITING_TIME_MS
                    else if (t > MAX_RECAPTCHA_WAITING_TIME_MS) MAX_RECAPTCHA_WAITING_TIME_MS
                    else t
                }

                // The timer is not armed yet, so this error has no timer to cancel.
                if (plainKey == null) {
                    sendError(NetflixStatus(StatusCode.NGP_NO_SITE_KEY))
                    return
                }
                val runnable = TimeoutRunnable(timeout)
                timeoutRunnable = runnable
                // If neither listener has finished by then, TimeoutRunnable reports
                // NGP_GPS_TIME_OUT, and a later result finds responseCallback already null.
                ThreadUtils.mainHandler.postDelayed(runnable, timeout.toLong())
                Log.info(TAG, "calling init $plainKey")
                Recaptcha.getClient(activity).init(plainKey)
                    .addOnSuccessListener{
                        recaptchaHandle = it
                        Log.info(TAG, "init onSuccess")
                        // onDestroy has run already, so the handle is closed here and not executed.
                        if (activity.isDestroyed) {
                            Recaptcha.getClient(activity).close(it)
                            sendError(NetflixStatus(StatusCode.NGP_ACTIVITY_FINISHED))
                            return@addOnSuccessListener
                        }
                        Recaptcha.getClient(activity).execute(it, RecaptchaAction(ACTION)).addOnSuccessListener {
                            Log.info(TAG, "execute onSuccess")
                            // Cancel the timeout runnable
                            timeoutRunnable?.let { ThreadUtils.mainHandler.removeCallbacks(it) }
                            // Measured from when the configuration arrived, so the config fetch is
                            // not counted, but init and execute are.
                            val latency = System.currentTimeMillis() - startTime
                            val response = RecaptchaResponse(it.tokenResult, null, latency.toInt(), CommonStatus.OK)
                            Log.info(TAG, "sendSuccess $responseCallback $response")
                            // The callback is taken and cleared before posting, so a timeout or
                            // error that fires later cannot deliver a second response.
                            val caller = responseCallback
                            responseCallback = null
                            ThreadUtils.mainHandler.post{
                                caller?.onRecaptchaResponse(response)
                            }
                        }.addOnFailureListener {
                            Log.debug(TAG, it,"execute onFailure")
                            val latency = System.currentTimeMillis() - startTime
                            // Unlike an init failure, this one reports the measured latency
                            // instead of -1.
                            sendError(NetflixStatus(StatusCode.NGP_GPS_EXECUTE_ERROR), latency.toInt())
                        }
                    }.addOnFailureListener {
                        Log.debug(TAG, it,"init onFailure")
                        sendError(NetflixStatus(StatusCode.NGP_GPS_INIT_ERROR))
                    }
            }
            override fun onLoginConfigFail(res: Status) { sendError(res) }
        })
    }

    /**
     * latency defaults to -1 when nothing was measured. Callers pass elapsed time for execute
     * failures and the configured timeout for timeouts.
     */
    internal fun sendError(status: Status, latency: Int = -1) {
        // Cancels any pending timer, so a timeout cannot fire after an error has already been
        // reported.
        timeoutRunnable?.let { ThreadUtils.mainHandler.removeCallbacks(it) }
        // The error text is the numeric status code as a string, and the token is null.
        val response = RecaptchaResponse(null, "${status.getStatusCode().getValue()}", latency, status)
        Log.info(TAG, "sendError $responseCallback $response")
        // An analytics event is logged on every call, even when responseCallback is already null
        // and the response itself goes nowhere.
        Logger
            .logEvent(
                ErrorOccurred(
                    ErrorType.identity,
                    ErrorDetails(
                        "${status.getStatusCode().getValue()}",
                        status.getStatusCode().name,
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )
        // Only the first caller of this method or of the success path gets the callback. Later
        // calls post a no-op.
        val caller = responseCallback
        responseCallback = null
        ThreadUtils.mainHandler.post{
            caller?.onRecaptchaResponse(response)
        }
    }

    /**
     * Closes the handle only if init has already succeeded. If init succeeds after this, the
     * success listener closes the handle itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.info(TAG, "close $recaptchaHandle")
        recaptchaHandle?.let {
             Recaptcha.getClient(activity).close(it)
        }
    }

    /**
     * Posted with a delay of timeout milliseconds, and removed by the success path or by
     * sendError.
     */
    inner class TimeoutRunnable(val timeout: Int): Runnable {
        override fun run() {
            sendError(NetflixStatus(StatusCode.NGP_GPS_TIME_OUT), timeout)
        }
    }

    /**
     * MIN_RECAPTCHA_V3_VERSION is public so code outside this class can read the required Play
     * services version.
     */
    companion object {
        /**
         * Lower bound for the recaptcha timeout
         */
        private const val MIN_RECAPTCHA_WAITING_TIME_MS = 1000

        /**
         * Upper bound for the recaptcha timeout, also used when no configuration is available
         */
        private const val MAX_RECAPTCHA_WAITING_TIME_MS = 3000

        /**
         * Action string passed when the RecaptchaClient creates the token.
         */
        private const val ACTION = "login"

        /**
         * Minimum Google Play services version required for Recaptcha v3
         */
        const val MIN_RECAPTCHA_V3_VERSION = 20200525

        private const val TAG = "nf_recaptcha"

        /**
         * Returns whether we should attempt to use recaptcha
         */
        fun canDoRecaptcha(activity: Activity): StatusCode {
            // The checks run in order and the first failure wins: activity state, then whether the
            // package exists, then its version, then whether it is available.
            if (activity.isFinishing || activity.isDestroyed) return StatusCode.NGP_ACTIVITY_FINISHED
            try {
                // A null packageManager is treated the same as a missing package.
                val info = activity.packageManager?.getPackageInfo("com.google.android.gms", 0) ?: return StatusCode.NGP_GPS_NOT_INSTALLED
                Log.info(TAG, "GPS packageInfo found=${PackageInfoCompat.getLongVersionCode(info)} needed=${MIN_RECAPTCHA_V3_VERSION}")
                val version = PackageInfoCompat.getLongVersionCode(info)
                // Compared as a long version code, so a value below the minimum means Play
                // services is installed but too old.
                if (version < MIN_RECAPTCHA_V3_VERSION) return StatusCode.NGP_GPS_OLD_VERSION
            } catch (e: PackageManager.NameNotFoundException) {
                return StatusCode.NGP_GPS_NOT_INSTALLED
            }

            // GPS is installed and up to date, but is it enabled
            return when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)) {
                // Any result other than SUCCESS or SERVICE_UPDATING is reported as
                // NGP_GPS_INELIGIBLE_OTHER.
                ConnectionResult.SUCCESS -> StatusCode.OK
                ConnectionResult.SERVICE_UPDATING -> StatusCode.NGP_GPS_UPDATING
                else -> StatusCode.NGP_GPS_INELIGIBLE_OTHER
            }
        }

    }
}
