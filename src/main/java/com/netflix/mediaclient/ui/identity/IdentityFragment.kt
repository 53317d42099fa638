/*
 * Wires the handle form to IdentityViewModel. Every edit runs local length and pattern checks and
 * then asks the server about availability. The view model's events come back through handleEvent,
 * which enables save or shows an error. Save stays off except while the server has approved
 * exactly the text in the box. Saving sends the handle and waits for a SetHandleResult.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.ui.identity.IdentityViewModel.Event
import com.netflix.mediaclient.ui.identity.IdentityViewModel.HandleCheckError
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.playeridentity.HandleRequestStatus

/**
 * The handle form: checks the typed handle against the profile's length and pattern rules, then
 * with the server, and sets it; a handle set finishes the activity with RESULT_OK. The explainer
 * cards show the first time.
 */
internal class IdentityFragment : Fragment() {
    /**
     * These are set in onViewCreated, and checkHandle and handleEvent use them, so neither may run
     * before the view exists.
     */
    private lateinit var viewModel: IdentityViewModel
    private lateinit var input: EditText
    private lateinit var error: TextView
    private lateinit var save: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.identity_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        input = view.findViewById(R.id.handle_input)
        error = view.findViewById(R.id.handle_error)
        save = view.findViewById(R.id.save_button)
        // Save is off until a check passes; the first check runs when the prefilled handle or a
        // keystroke changes the text.
        save.isEnabled = false
        // The factory gives the view model its own IdentityRepository; the unchecked cast holds
        // because only IdentityViewModel is requested here.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = IdentityViewModel(IdentityRepository()) as T
        })[IdentityViewModel::class.java]
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            view.findViewById<TextView>(R.id.profile_name).text = profile?.profileName
            // Only an empty box is filled, so a later profile update never overwrites typed text;
            // this setText fires the watcher and so starts a check.
            if (input.text.isEmpty()) input.setText(profile?.fullHandle)
        }
        viewModel.uiEvents.observe(viewLifecycleOwner) { handleEvent(it) }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = checkHandle()
        })
        save.setOnClickListener {
            // Disabled first so a second tap cannot send the handle again while the request runs.
            save.isEnabled = false
            viewModel.setHandle(input.text.toString())
        }
        viewModel.fetchProfilesList()
        // Null only on a fresh start. After recreation the child fragment manager restores the
        // dialog itself, so showing it again would stack a second copy.
        if (savedInstanceState == null) {
            InterstitialFragment().show(childFragmentManager, InterstitialFragment.TAG)
        }
    }

    /** Checks the typed handle again once the network is back. */
    fun onNetworkChange() = checkHandle()

    /**
     * Local rules run first and stop at the first failure. With minLength 3, "ab" gives
     * TOO_SHORT_COUNT, cancels any pending server check and shows the error without a request.
     * Only a handle passing all three rules reaches checkHandleAvailability.
     */
    private fun checkHandle() {
        val handle = input.text.toString()
        save.isEnabled = false
        val localError = when {
            handle.length < viewModel.minLength -> HandleCheckError.TOO_SHORT_COUNT
            handle.length > viewModel.maxLength -> HandleCheckError.MAX_COUNT_EXCEEDED
            // matches needs the whole handle to fit the pattern; a partial match still fails.
            !viewModel.regex.matches(handle) -> HandleCheckError.INVALID_CHAR
            else -> null
        }
        if (localError != null) {
            viewModel.cancelHandleAvailabilityCheck()
            showError(localError)
        } else {
            viewModel.checkHandleAvailability(handle)
        }
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.HandleAvailabilityResult -> if (event.handle == input.text.toString()) {
                val status = event.status?.status
                // Only Ok enables save. A taken handle gets its own message, and any other status,
                // null included, goes to showFailure.
                save.isEnabled = status == HandleRequestStatus.Ok
                when (status) {
                    HandleRequestStatus.Ok -> showError(HandleCheckError.HIDE_ERROR)
                    HandleRequestStatus.UnavailableError -> showError(HandleCheckError.NOT_AVAILABLE)
                    else -> showFailure(status)
                }
            }
            is Event.SetHandleResult -> if (event.status?.status == HandleRequestStatus.Ok) {
                // RESULT_OK tells the caller the handle changed before the screen closes.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            } else {
                // Re-enabled so the player can retry after a failed set.
                save.isEnabled = true
                if (event.status?.status == HandleRequestStatus.UnavailableError) showError(HandleCheckError.NOT_AVAILABLE)
                else showFailure(event.status?.status)
            }
            // These close the screen without setting a result.
            Event.Error, Event.Finish -> requireActivity().finish()
            Event.Loading -> save.isEnabled = false
        }
    }

    /**
     * A NetworkError status gets the network message; every other status, null included, gets the
     * generic one.
     */
    private fun showFailure(status: HandleRequestStatus?) {
        error.visibility = View.VISIBLE
        error.setText(if (status == HandleRequestStatus.NetworkError) R.string.handle_error_network else R.string.handle_error_other)
    }

    private fun showError(check: HandleCheckError) {
        // HIDE_ERROR hides the line and sets no text; every other case shows it with its matching
        // message.
        error.visibility = if (check == HandleCheckError.HIDE_ERROR) View.GONE else View.VISIBLE
        when (check) {
            HandleCheckError.NOT_AVAILABLE -> error.setText(R.string.handle_error_taken)
            HandleCheckError.INVALID_CHAR -> error.setText(R.string.handle_error_invalid_char)
            // The limit is formatted into the text, so maxLength 20 gives the too-long message
            // with 20 in it.
            HandleCheckError.MAX_COUNT_EXCEEDED -> error.text = getString(R.string.handle_error_too_long, viewModel.maxLength)
            HandleCheckError.TOO_SHORT_COUNT -> error.text = getString(R.string.handle_error_too_short, viewModel.minLength)
            HandleCheckError.HIDE_ERROR -> {}
        }
    }

    companion object {
        fun newInstance() = IdentityFragment()
    }
}
