/*
 * Hosts the SDK sign-in steps as dialogs and hands off to the profile gate or handle creation
 * screens. onCreate first checks the intent for a profile gate reason. It then builds
 * SdkAuthViewModel, asks it for the auth status and observes its navigateTo events.
 * handleNavigation turns each event into a dialog, a new activity or finish(). The welcome and
 * login dialogs are looked up by tag in the fragment manager so that a repeated event does not
 * stack a second copy, and the activity does not close when touched outside.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.ContextUtils
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.Event
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.util.NetworkError
import com.netflix.nfgsdk.R

/**
 * Main auth activity for SDK.
 */
class SdkAuthActivity : SdkBaseActivity() {

    /**
     * Assigned in onCreate through ViewModelProvider, so the view model and its flow state outlive
     * a recreated activity instance.
     */
    private lateinit var viewModel: SdkAuthViewModel

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity

    companion object {
        const val TAG = "SdkAuthActivity"

        private fun log(latestLog: String) {
            Log.debug("SdkAuthActivity", latestLog)
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an activity, such
         * as the application context.
         */
        fun startSdkAuthActivity(context: Context) {
            val intent = Intent(context, SdkAuthActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        fun startSdkAuthActivityForProfileGate(context: Context, reason: ProfileGateReason) {
            val intent = Intent(context, SdkAuthActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The reason travels as its enum name. handleIntent turns it back with
                // ProfileGateReason.valueOf, which throws for a name that is not one of the
                // constants.
                putExtra("reason", reason.name)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate()")
        // Runs before the view model is built: with a reason extra it opens the profile gate and
        // calls finish(), and the lines below still run in this call.
        handleIntent(intent)
        NetworkError.NetworkError()
        NetworkError.NoConnectionError(this)
        viewModel = ViewModelProvider(this, SdkAuthViewModelFactory())[SdkAuthViewModel::class.java]
        // Posts WELCOME only when the view model has no current flow and the user is logged out.
        // Once handleWelcomeCta or a successful login has set a flow, a recreated activity gets no
        // second WELCOME.
        viewModel.checkAuthStatus()
        // The observer follows this activity's lifecycle, so events are handled only while it is
        // started, and a newly registered observer also receives the latest posted event.
        viewModel.navigateTo.observe(this) { event ->
            handleNavigation(event)
        }
        setFinishOnTouchOutside(false)
    }

    private fun handleNavigation(event: Event) {
        log("VM navigate event $event")
        // Only NavigateTo, ShowError and Close are acted on; ShowPinDialog and ShowLoading reach
        // the last branch and are only logged.
        when (event) {
            is Event.NavigateTo -> {
                val launchDialog = event.destination
                log("launchDialog $launchDialog")
                when (launchDialog) {
                    AuthFlow.WELCOME -> {
                        // Devices that don't meet the requirements get a notice before the welcome dialog
                        if (NetworkError.ServerError()) {
                            showWelcomeDialog()
                        } else {
                            displayServiceAgentDialog(
                                title = getString(R.string.ngp_device_requirements_not_met_title),
                                message = getString(R.string.npg_device_requirements_not_met_message),
                                button1Label = getString(R.string.label_ok),
                                button1Callback = { showWelcomeDialog() },
                                cancellable = true,
                            )
                        }
                    }

                    AuthFlow.LOGIN -> {
                        showLoginDialog()
                    }

                    AuthFlow.PROFILES_GATE -> {
                        log("showProfilesGate and finish activity")
                        // The gate opens without a reason extra, unlike the path in handleIntent,
                        // and this activity finishes right after.
                        startActivity(Intent(this, ProfilesGateActivity::class.java))
                        finish()
                    }

                    // The activity stays open here. When a result with
                    // IdentityActivity.REQUEST_CODE comes back, onActivityResult asks the view
                    // model to refresh profiles.
                    AuthFlow.HANDLE_CREATION -> IdentityActivity.startIdentityCreationActivity(this)

                    else -> Log.debug(TAG, "Flow ${launchDialog.name} is not handled yet.")
                }
            }

            is Event.ShowError -> {
                log("showErrorDialog and launch flow: ${event.destination} error: ${event.status}")
                // An error in LOGIN keeps the user in the login dialog; an error for any other
                // flow, such as PROFILES_GATE, just finishes the activity.
                when (event.destination) {
                    AuthFlow.LOGIN -> {
                        // Compared by identity with the constant. For this status the login dialog
                        // is not shown, and the client context's update handler runs instead;
                        // nothing happens if the context or its values are null.
                        if (event.status === CommonStatus.NGP_ACCESS_APP_UPDATE_REQUIRED) {
                            Log.debug(TAG, "Starting onAppUpdateRequired workflow")
                            ContextUtils.getClientContext()?.values()?.onAppUpdateRequired()
                        } else {
                            // The dialog is shown or reset first, so the error is handled with the
                            // login dialog in place.
                            showLoginDialog()
                            handleErrors(event.status)
                        }
                    }

                    else -> finish()
                }
            }

            Event.Close -> {
                log("VM navigate close event")
                finish()
            }

            else -> log("VM event $event not handled")
        }
    }

    /**
     * Only the reason extra is read again; the view model and its observer are not set up a second
     * time.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /** Back from handle creation: the profiles are refreshed for the new handle, then the flow closes. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IdentityActivity.REQUEST_CODE) viewModel.refreshProfilesList()
    }

    override fun onResume() {
        log("onResume()")
        super.onResume()
    }

    override fun onPause() {
        log("onPause()")
        super.onPause()
    }

    override fun finish() {
        log("finishing activity...")
        super.finish()
    }

    override fun onDestroy() {
        log("onDestroy() activity")
        super.onDestroy()
    }

    /**
     * Dismisses any welcome dialog, then shows a non-cancelable login dialog, or resets the one
     * already attached under its tag. A login error therefore reuses the open dialog rather than
     * adding another.
     */
    private fun showLoginDialog() {
        val welcomeDialog = supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG)
        if (welcomeDialog != null) {
            (welcomeDialog as? WelcomeDialogFragment)?.dismiss()
        }
        val loginDialog = supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)
        if (loginDialog == null) {
            LoginDialogFragment().apply {
                isCancelable = false
                show(supportFragmentManager, LoginDialogFragment.TAG)
            }
        } else {
            (loginDialog as? LoginDialogFragment)?.reset()
        }
    }

    /**
     * Shows the welcome dialog only when none is attached under its tag, so repeated WELCOME
     * events are ignored.
     */
    private fun showWelcomeDialog() {
        val existingDialog = supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG)
        if (existingDialog == null) {
            WelcomeDialogFragment().apply {
                isCancelable = false
                show(supportFragmentManager, WelcomeDialogFragment.TAG)
            }
        }
    }

    /**
     * An intent without the reason extra leaves the activity as it is.
     */
    private fun handleIntent(intent: Intent) {
        val profileGateReasonExtra = intent.getStringExtra("reason")
        if (profileGateReasonExtra != null) {
            val profileGateReason = ProfileGateReason.valueOf(profileGateReasonExtra)
            ProfilesGateActivity.startProfilesGatesActivity(this, profileGateReason)
            finish()
        }
    }
}
