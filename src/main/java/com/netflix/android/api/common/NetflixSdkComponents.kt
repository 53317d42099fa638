/*
 * Gives the game one entry point to the SDK. Every getter returns a component interface.
 * registerEventReceiver is the only member that takes something in: the NetflixSdkEventHandler
 * that hears user state changes and UI visibility.
 */
package com.netflix.android.api.common

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.stats.Stats
import com.netflix.games.achievements.Achievements

/**
 * What the game gets from the SDK: one accessor per component.
 */
interface NetflixSdkComponents {
    fun getNetflixSdk(): NetflixSdk

    fun registerEventReceiver(eventReceiver: NetflixSdkEventHandler)

    fun getNetflixMessaging(): NetflixMessaging

    fun getCloudSave(): CloudSave

    fun getNetflixPlayerIdentity(): NetflixPlayerIdentity

    fun getStats(): Stats

    fun getLeaderboards(): Leaderboards

    fun getAchievements(): Achievements
}
