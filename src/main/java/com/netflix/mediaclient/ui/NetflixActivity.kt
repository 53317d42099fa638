/*
 * Base activity for the SDK's screens. Each lifecycle step is forwarded to
 * NetflixActivityStateManager after the superclass has handled it, while an explicit finish is
 * reported before the activity finishes. The base context is wrapped before attach, and a launch
 * extra flags whether the auth check should run; setShouldCheckAuthOnStart writes that flag into a
 * bundle and isExpectingCheckAuthOnStart reads it back from the intent, defaulting to false.
 */
package com.netflix.mediaclient.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.netflix.mediaclient.android.app.Status

/**
 * Base of the SDK's screens: tells NetflixActivityStateManager of their creation, start, stop and
 * finish, shows them in the app's language (setLocale) and shows the SDK's dialogs.
 */
abstract class NetflixActivity : AppCompatActivity() {

    /**
     * Subclasses name themselves here; finish passes this name to the state manager.
     */
    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName

    /** Whether the screen was started to run the auth check when it starts again. */
    val isExpectingCheckAuthOnStart: Boolean
        get() = intent?.getBooleanExtra(EXTRA_CHECK_AUTH_ON_START, false) ?: false

    override fun attachBaseContext(newBase: Context) {
        // The context returned by this call becomes the activity's base, so every resource lookup
        // of the screen goes through it.
        super.attachBaseContext(com.netflix.mediaclient.util.l10n.JSONException.NetworkError(newBase))
    }

    override fun finish() {
        // Reported before super.finish, so the state manager hears of it while the activity is
        // still finishing.
        NetflixActivityStateManager.onNetflixActivityExplicitFinish(netflixActivityName)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetflixActivityStateManager.onNetflixActivityCreate(this)
    }

    override fun onStart() {
        super.onStart()
        NetflixActivityStateManager.onNetflixActivityStart(this)
    }

    override fun onStop() {
        super.onStop()
        NetflixActivityStateManager.onNetflixActivityStop(this)
    }

    fun displayServiceAgentDialog(
        title: String,
        message: String?,
        button1Label: String,
        button1Callback: () -> Unit,
        cancellable: Boolean,
    ) {
        // One button only; with cancellable true the back key dismisses the dialog without calling
        // button1Callback.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button1Label) { _, _ -> button1Callback() }
            .setCancelable(cancellable)
            .show()
    }

    /** Shows the status's message, or its code when it has none. */
    fun handleErrors(status: Status?) {
        // A null status gives a dialog with the platform's alert title and no message.
        displayServiceAgentDialog(
            title = getString(android.R.string.dialog_alert_title),
            message = status?.getMessage() ?: status?.getStatusCode()?.name,
            button1Label = getString(android.R.string.ok),
            button1Callback = {},
            cancellable = true,
        )
    }

    companion object {
        private const val EXTRA_CHECK_AUTH_ON_START = "check_auth_on_start"

        @JvmStatic
        fun setShouldCheckAuthOnStart(bundle: Bundle, checkAuthOnStart: Boolean): Bundle {
            // Mutates and returns the same bundle so it can be chained into intent extras.
            bundle.putBoolean(EXTRA_CHECK_AUTH_ON_START, checkAuthOnStart)
            return bundle
        }
    }
}
