/*
 * Fills the menu from the current profile of the platform's user agent. Each button opens another
 * screen: the profile gate, web pages by path through ExternalLinkActivity, the handle screen, or
 * achievements. The achievement count loads asynchronously in a main-thread scope that lives until
 * onDestroy. Sign-out finishes the activity only after AuthRepository's logout calls back.
 */
package com.netflix.mediaclient.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.netflix.games.achievements.uiInfra.api.AchievementsRequest
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.MenuFragmentBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The menu screen: the current profile and its achievement count, close, switch profile, the
 * account's web pages, the game handle screen, the achievements panel from the count, and sign
 * out, which closes the menu once the logout is done.
 */
class MenuFragment : Fragment() {
    /**
     * A main-thread scope for the achievement load, cancelled in onDestroy so that a late result
     * cannot touch the fragment.
     */
    private val scope = MainScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MenuFragmentBinding.inflate(inflater, container)
        // Read once at creation, so the menu shows that profile until it is rebuilt.
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()?.getAgentRepository()?.getAgent(UserAgent::class.java)
        // With no platform, agent or current profile, the tile keeps its layout defaults.
        userAgent?.currentProfile?.let { profile ->
            binding.profileView.binding.profileName.text = profile.profileName
            binding.profileView.binding.profileHandle.text = profile.fullHandle
            Glide.with(this).load(profile.avatarUrl).into(binding.profileView.binding.avatar)
        }
        binding.closeButton.setOnClickListener { activity?.finish() }
        binding.switchProfileButton.setOnClickListener {
            ProfilesGateActivity.startProfilesGatesActivity(requireContext())
            // Finished so that the menu does not stay behind the profile gate.
            activity?.finish()
        }
        // Only paths are passed here; ExternalLinkActivity turns them into full URLs and adds the
        // sign-in token.
        binding.accountSettings.setOnClickListener { ExternalLinkActivity.startExternalLinkActivity(requireContext(), "/account") }
        binding.helpSettings.setOnClickListener { ExternalLinkActivity.startExternalLinkActivity(requireContext(), "/help") }
        binding.communityGuidelinesSettings.setOnClickListener {
            ExternalLinkActivity.startExternalLinkActivity(requireContext(), "/community-guidelines")
        }
        binding.signOutSetting.setOnClickListener {
            // Finishing is posted to the UI thread because the logout callback's thread is not
            // assumed. The activity may be gone by then, hence the null checks.
            AuthRepository().logout { activity?.runOnUiThread { activity?.finish() } }
        }
        binding.manageGameHandleButton.setOnClickListener {
            // Given the activity itself rather than only a context, so the handle screen is
            // started from MenuActivity.
            com.netflix.mediaclient.ui.identity.IdentityActivity.startIdentityCreationActivity(requireActivity())
        }
        binding.achievementCountGroup.root.setOnClickListener {
            com.netflix.mediaclient.ui.achievements.AchievementsActivity.startAchievementsActivity(requireContext())
        }
        showAchievementCount(binding)
        return binding.root
    }

    /** Unlocked of all, once the SDK's achievements repository has them; hidden until then. */
    private fun showAchievementCount(binding: MenuFragmentBinding) {
        // Hidden first so that no count shows while loading or when there is no repository.
        binding.achievementCountGroup.root.visibility = View.GONE
        val repo = try {
            com.netflix.games.achievements.uiInfra.b.AchievementsRepoImpl.getInstance()
        } catch (e: IllegalStateException) {
            // getInstance throws IllegalStateException when no repository exists, and the count
            // then stays hidden.
            return
        }
        scope.launch {
            // Waits for the first non-null list and stops collecting after it, so later changes do
            // not update the count.
            val achievements = repo.achievements(AchievementsRequest(emptyList())).filterNotNull().first()
            val unlocked = achievements.count { it.ParseError() is AchievementStatus.Unlocked }
            // The arguments are unlocked and then the total, so 5 unlocked of 12 fills the format
            // string with 5 and 12.
            binding.achievementCountGroup.achievementCount.text =
                getString(R.string.menu_achievement_count, unlocked, achievements.size)
            binding.achievementCountGroup.root.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
