package com.netflix.nfgsdk.internal.c.a.a

/** Client logging of the achievement notification. */
interface AchievementNotificationCl {
    /** The notification for these achievements was tapped. */
    fun NoConnectionError(achievementIds: List<String>)

    /** The notification for these achievements was shown. */
    fun NetworkError(achievementIds: List<String>)
}
