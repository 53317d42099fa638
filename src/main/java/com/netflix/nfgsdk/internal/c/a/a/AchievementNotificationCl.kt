package com.netflix.nfgsdk.internal.c.a.a

/** Client logging of the achievement notification. */
interface AchievementNotificationCl {
    /** The notification for these achievements was tapped. */
    fun onTapped(achievementIds: List<String>)

    /** The notification for these achievements was shown. */
    fun onShown(achievementIds: List<String>)
}
