/*
 * A companion starter launches the activity with the caller's extras. onCreate then shows the
 * extras' message as an alert whose single button finishes the screen.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity

/**
 * Shows an error the SDK could not recover from; its button closes the screen.
 */
class SdkErrorActivity : SdkBaseActivity() {

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity

    companion object {
        const val EXTRA_MESSAGE = "message"

        fun startSdkErrorActivity(context: Context, extras: Bundle) {
            val intent = Intent(context, SdkErrorActivity::class.java).apply {
                // Assigned rather than added, so these are the only flags. A new task lets the
                // activity start from a context that is not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtras(extras)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The text is the EXTRA_MESSAGE string from the extras given to startSdkErrorActivity; it
        // is null when that key is missing.
        displayServiceAgentDialog(
            title = getString(android.R.string.dialog_alert_title),
            message = intent.getStringExtra(EXTRA_MESSAGE),
            button1Label = getString(android.R.string.ok),
            button1Callback = { finish() },
            cancellable = false,
        )
    }
}
