package com.netflix.mediaclient.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.nfgsdk.databinding.MenuFragmentBinding

/**
 * The menu screen: the current profile, close, and sign out, which closes the menu once the
 * logout is done. Buttons whose screens are not in the SDK yet stay hidden.
 */
class MenuFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MenuFragmentBinding.inflate(inflater, container)
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()?.NoConnectionError()?.NetworkError(UserAgent::class.java)
        userAgent?.currentProfile?.let { profile ->
            binding.profileView.binding.profileName.text = profile.profileName
            binding.profileView.binding.profileHandle.text = profile.fullHandle
            Glide.with(this).load(profile.avatarUrl).into(binding.profileView.binding.avatar)
        }
        binding.closeButton.setOnClickListener { activity?.finish() }
        binding.signOutSetting.setOnClickListener {
            userAgent?.logoutUser(object : UserAgentCallback {
                override fun onLogoutComplete(status: Status, data: String?) {
                    activity?.runOnUiThread { activity?.finish() }
                }
            })
        }
        listOf(
            binding.switchProfileButton, binding.manageGameHandleButton, binding.accountSettings,
            binding.helpSettings, binding.communityGuidelinesSettings, binding.achievementCountGroup.root
        ).forEach { it.visibility = View.GONE }
        return binding.root
    }
}
