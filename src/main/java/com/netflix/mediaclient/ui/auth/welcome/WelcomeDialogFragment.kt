/*
 * Inflates the welcome layout and wires its two buttons. The main button hands the choice to the
 * sign-in view model. Sign-out logs the player out through a new AuthRepository and then finishes
 * the hosting activity.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.WelcomeGamesLayoutBinding

/**
 * The first sign-in screen; its button leads to the login dialog, its sign-out signs the player out
 * and ends the sign-in flow.
 */
class WelcomeDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "WelcomeDialogFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WelcomeGamesLayoutBinding.inflate(inflater, container)
        // Scoped to the activity, so every screen of the sign-in flow in that activity shares one
        // view model instance.
        val viewModel = ViewModelProvider(requireActivity(), SdkAuthViewModelFactory())[SdkAuthViewModel::class.java]
        binding.button.setOnClickListener { viewModel.handleWelcomeCta() }
        binding.root.findViewById<View>(R.id.signout).setOnClickListener {
            // Finishing is posted to the UI thread because the logout callback's thread is not
            // assumed. The activity is null-checked because the fragment may be detached by then.
            AuthRepository().logout { activity?.runOnUiThread { activity?.finish() } }
        }
        return binding.root
    }
}
