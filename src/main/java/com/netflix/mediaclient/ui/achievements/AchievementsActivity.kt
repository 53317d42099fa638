/*
 * Hosts the achievements screen: a companion launcher puts optional recent achievement ids into
 * the intent, and onCreate reads them back to build an AchievementsFragment stored under a fixed
 * tag. Network changes are passed on to that fragment. An AchievementsCL session starts in onStart
 * and ends in onStop, so it covers the time the screen is visible.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class AchievementsActivity : SdkBaseActivity() {
    private val achievementsCl = AchievementsCL()
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.AchievementsActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.achievements_activity)

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the tagged fragment and adding it again would create a duplicate.
        if (savedInstanceState == null) {
            // commitNow runs synchronously, so FRAGMENT_TAG finds the fragment straight away.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    AchievementsFragment.newInstance(getRecentAchievementIds(intent)),
                    FRAGMENT_TAG
                )
                .commitNow()
        }
    }

    override fun onStart() {
        super.onStart()
        achievementsCl.navigationLevelSessionStart()
    }

    override fun onStop() {
        super.onStop()
        achievementsCl.navigationLevelSessionEnd()
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        // The as? cast makes this a no-op when no AchievementsFragment is attached under the tag.
        val f = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        (f as? AchievementsFragment)?.onNetworkChange()
    }

    companion object {
        private const val FRAGMENT_TAG = "AchievementsFragment"

        fun startAchievementsActivity(
            context: Context,
            recentAchievementIds: List<String>? = null,
            newTask: Boolean = false
        ) {
            Intent(context, AchievementsActivity::class.java).apply {
                // Starting an activity from a non-activity context requires
                // FLAG_ACTIVITY_NEW_TASK, and setFlags replaces any flags already on the intent.
                if (newTask) {
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // With null ids no extra is written, so getRecentAchievementIds later returns
                // null.
                if (recentAchievementIds != null) {
                    putStringArrayListExtra(ARG_KEY_RECENT_ACHIEVEMENT_IDS, ArrayList(recentAchievementIds))
                }
                context.startActivity(this)
            }
        }

        private fun getRecentAchievementIds(intent: Intent) =
            intent.getStringArrayListExtra(ARG_KEY_RECENT_ACHIEVEMENT_IDS)

        private const val ARG_KEY_RECENT_ACHIEVEMENT_IDS: String =
            "AchievementsActivity_ARG_KEY_RECENT_ACHIEVEMENT_IDS"
    }
}
