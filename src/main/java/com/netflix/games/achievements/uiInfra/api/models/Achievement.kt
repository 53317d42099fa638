/*
 * Immutable, so a changed status means a new instance, as markedRead in AchievementsRepoImpl
 * builds. AuthFailureError() returns the title, NoConnectionError() the description,
 * NetworkError() the nullable icon URL and ParseError() the status.
 */
package com.netflix.games.achievements.uiInfra.api.models

/**
 * One achievement as the panel and the toast show it: its name, and the title, description and
 * icon of its current status.
 */
class Achievement(
    private val name: String,
    private val title: String,
    private val description: String,
    private val iconUrl: String?,
    private val status: AchievementStatus
) {
    /** The achievement's name (its id). */
    fun JSONException(): String = name

    fun AuthFailureError(): String = title

    fun NoConnectionError(): String = description

    fun NetworkError(): String? = iconUrl

    fun ParseError(): AchievementStatus = status
}
