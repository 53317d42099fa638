/*
 * Shows the account's profiles as tiles and acts on the view model's events: it asks for a PIN,
 * opens handle creation, shows an error or closes. onCreate builds the view model, observes its
 * profile list and its navigation events, then asks it to fetch the profiles, so the tiles appear
 * once the list arrives. A tile click goes to the view model's selectProfile. The PIN dialog
 * instead sends the four digits straight to a new AuthRepository, bypassing the view model.
 * Returning from IdentityActivity with its request code makes the view model refresh the list.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.PinDialogBinding
import com.netflix.nfgsdk.databinding.ProfilesGateLayoutBinding

/**
 * Lists the account's profiles; picking one selects it and closes the gate, or shows why the switch
 * was refused. A PIN-locked profile asks for its PIN first: the dialog sends it once all four digits
 * are in and shows the server's reason when the switch is refused.
 */
class ProfilesGateActivity : SdkBaseActivity() {

    /**
     * The name NetflixActivityStateManager tracks this screen under.
     */
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity

    /**
     * Set in onCreate before any observer, click or activity result can read it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SdkAuthViewModel

    companion object {
        /**
         * The PIN is sent the moment the field holds exactly this many characters, so a fifth
         * character sends nothing.
         */
        private const val PIN_LENGTH = 4

        /**
         * Works from any context because FLAG_ACTIVITY_NEW_TASK is set. A given reason travels as
         * its enum name under the extra "reason", e.g. profileReselection; with no reason, the
         * extra is absent.
         */
        fun startProfilesGatesActivity(context: Context, reason: ProfileGateReason? = null) {
            val intent = Intent(context, ProfilesGateActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                reason?.let { putExtra("reason", it.name) }
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ProfilesGateLayoutBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        // The factory builds the SdkAuthViewModel; going through ViewModelProvider keeps the same
        // instance across configuration changes of this activity.
        viewModel = ViewModelProvider(this, SdkAuthViewModelFactory())[SdkAuthViewModel::class.java]
        // Each emitted list adds one tile per profile. A tile joins the root layout first and then
        // the flow, and it gets a fresh id because the flow refers to its views by id.
        viewModel.profiles.observe(this) { profiles ->
            profiles.forEach { profile ->
                val tile = ProfileView(this).apply {
                    id = View.generateViewId()
                    this.binding.profileName.text = profile.profileName
                    // GONE rather than INVISIBLE, so a profile without a PIN lock gives the badge
                    // no space.
                    this.binding.avatarPinLock.visibility = if (profile.isProfilePinLocked) View.VISIBLE else View.GONE
                    this.binding.profileHandle.text = profile.fullHandle
                    // The handle row is removed for a null handle and an empty one alike.
                    this.binding.profileHandleContainer.visibility = if (profile.fullHandle.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // The view model answers through navigateTo with a PIN request, a destination,
                    // a close or an error.
                    setOnClickListener { viewModel.selectProfile(profile) }
                }
                binding.constraintLayoutRoot.addView(tile)
                binding.profilesFlow.addView(tile)
            }
        }
        // NavigateTo with HANDLE_CREATION opens identity creation and leaves the gate open for its
        // result; any other destination, and Close, finish the gate. Other event types are
        // ignored.
        viewModel.navigateTo.observe(this) { event ->
            when (event) {
                is SdkAuthViewModel.Event.ShowPinDialog -> showPinDialog(event.profile)
                is SdkAuthViewModel.Event.NavigateTo ->
                    if (event.destination == SdkAuthViewModel.AuthFlow.HANDLE_CREATION) IdentityActivity.startIdentityCreationActivity(this)
                    else finish()
                is SdkAuthViewModel.Event.Close -> finish()
                is SdkAuthViewModel.Event.ShowError -> handleErrors(event.status)
                else -> {}
            }
        }
        // Called after both observers are in place, so the list and any event it causes reach this
        // screen.
        viewModel.fetchProfilesList()
    }

    /** Back from handle creation: the profiles are refreshed for the new handle, then the gate closes. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result of that request refreshes the list, whatever its result code; other request
        // codes do nothing here.
        if (requestCode == IdentityActivity.REQUEST_CODE) viewModel.refreshProfilesList()
    }

    private fun showPinDialog(profile: UserProfile) {
        val pin = PinDialogBinding.inflate(layoutInflater, null)
        // The message names the profile until a refused PIN replaces it with the server's reason.
        pin.pinMessage.text = getString(R.string.pin_dialog_message, profile.profileName)
        pin.pinForgot.text = getString(R.string.pin_forgot)
        // show() returns the dialog, which is kept so a successful PIN can dismiss it.
        val dialog = AlertDialog.Builder(this).setView(pin.root).show()
        pin.pinInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // Runs on every edit. Typing 1, 2, 3, 4 sends "1234" on the fourth digit, while
                // shorter text sends nothing.
                if (text?.length == PIN_LENGTH) submitPin(profile, pin, dialog, text.toString())
            }
        })
    }

    private fun submitPin(profile: UserProfile, pin: PinDialogBinding, dialog: AlertDialog, text: String) {
        // Each attempt hides the previous error and shows the spinner until the answer arrives.
        pin.pinIcInputError.visibility = View.GONE
        pin.dialogPinProgressSpinner.visibility = View.VISIBLE
        // The views are only touched inside runOnUiThread, so they update on the main thread
        // whatever thread the callback comes on.
        AuthRepository().selectProfile(profile.getProfileGuid(), text) { status, _ ->
            runOnUiThread {
                pin.dialogPinProgressSpinner.visibility = View.GONE
                if (status.isSucceeded()) {
                    dialog.dismiss()
                    // Success closes the whole gate, not just the dialog.
                    finish()
                } else {
                    pin.pinIcInputError.visibility = View.VISIBLE
                    // Falls back to the local text when the status carries no message.
                    pin.pinMessage.text = status.getMessage() ?: getString(R.string.pin_incorrect)
                    // Clearing leaves length 0, which the watcher ignores, so the player can type
                    // four new digits.
                    pin.pinInput.text.clear()
                }
            }
        }
    }
}
