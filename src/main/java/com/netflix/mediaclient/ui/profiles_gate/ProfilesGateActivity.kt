package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.databinding.ProfilesGateLayoutBinding

/**
 * Lists the account's profiles; picking one selects it and closes the gate.
 */
class ProfilesGateActivity : SdkBaseActivity() {

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity

    companion object {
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
        val viewModel = ViewModelProvider(this, SdkAuthViewModelFactory())[SdkAuthViewModel::class.java]
        viewModel.profiles.observe(this) { profiles ->
            profiles.forEach { profile ->
                val tile = ProfileView(this).apply {
                    id = View.generateViewId()
                    this.binding.profileName.text = profile.profileName
                    setOnClickListener { viewModel.selectProfile(profile) }
                }
                binding.constraintLayoutRoot.addView(tile)
                binding.profilesFlow.addView(tile)
            }
        }
        viewModel.navigateTo.observe(this) { event ->
            if (event is SdkAuthViewModel.Event.Close || event is SdkAuthViewModel.Event.ShowError) finish()
        }
        viewModel.fetchProfilesList()
    }
}
