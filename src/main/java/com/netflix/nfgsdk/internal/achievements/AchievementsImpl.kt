/*
 * Gives the game its achievements calls, each run as a coroutine on the main scope.
 * getAchievements turns the repository's list, or its null, into a result. unlockAchievement waits
 * for the user agent, sends a one-item unlock mutation and turns the first server outcome into a
 * status. In both paths an Apollo network failure becomes ERROR_NETWORK and any other exception
 * becomes ERROR_UNKNOWN. Building this object also builds the notification manager, which starts
 * following activities at once.
 */
package com.netflix.nfgsdk.internal.achievements

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.achievements.Achievements
import com.netflix.games.achievements.Achievements.Status
import com.netflix.nfgsdk.internal.NfSdkManager
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.b.NGPAchievement_UnlockInput
import java.util.UUID
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The Achievements component: once the platform is up, reads the achievements through the
 * repository and unlocks them with the unlock mutation; results reach the callbacks on the main
 * thread. A successful unlock refreshes the repository, which brings the toast.
 */
internal class AchievementsImpl(netflixSdk: NfSdkManager) : Achievements {
    /** The user agent, or null when the platform failed to initialize. */
    private val userAgent = netflixSdk.getNfService().userAgentWhenUp()
    private val scope = MainScope()
    val repo = com.netflix.games.achievements.uiInfra.b.AchievementsRepoImpl(userAgent)

    /** The toast of newly unlocked achievements over the game's resumed activity; reads [repo]. */
    private val notifications = com.netflix.nfgsdk.internal.c.a.e.AchievementNotificationManager(
        netflixSdk.getNfService().getAgentRepository().getAppLifecycle(), null, netflixSdk.gameAppContext.JSONException()
    )

    override fun getAchievements(callback: Achievements.AchievementsCallback) {
        scope.launch {
            val result = try {
                // A null from fetch is reported as no selected profile rather than as an error,
                // and still comes with an empty list.
                repo.fetch()?.let { Achievements.AchievementsResult(Status.OK, it) }
                    ?: Achievements.AchievementsResult(Status.ERROR_USER_PROFILE_NOT_SELECTED, emptyList())
            } catch (exception: Exception) {
                Achievements.AchievementsResult(statusFor(exception), emptyList())
            }
            callback.notifyAchievements(result)
        }
    }

    override fun unlockAchievement(achievementName: String, callback: Achievements.UnlockAchievementCallback) {
        scope.launch {
            val agent = userAgent.await()
            // A null agent from a failed start gets the same status as an agent with no current
            // profile, and no request is sent.
            val status = if (agent?.currentProfileGuid == null) {
                Status.ERROR_USER_PROFILE_NOT_SELECTED
            } else try {
                // Each call sends a fresh random UUID with the name, so two unlocks of one name
                // are two distinct inputs. dataAssertNoErrors throws on a GraphQL error, and the
                // catch below maps that to ERROR_UNKNOWN.
                val outcome = agent.getGraphQLRepository().mutate(
                    UnlockAchievementsMutation(listOf(NGPAchievement_UnlockInput(achievementName, UUID.randomUUID().toString())))
                ).dataAssertNoErrors.ngpAchievement_unlock.firstOrNull()
                // An empty outcome list, or an outcome of none of these types, falls through to
                // ERROR_UNKNOWN.
                when {
                    // The refresh is a child launch, so the callback below does not wait for it,
                    // but the outer coroutine finishes only after it does.
                    outcome?.onNGPAchievement_UnlockSuccess != null -> Status.OK.also { launch { repo.refresh() } }
                    outcome?.onNGPAchievement_UnknownAchievementError != null -> Status.ERROR_UNKNOWN_ACHIEVEMENT
                    outcome?.onNGPAchievement_ArchivedAchievementError != null -> Status.ERROR_ARCHIVED_ACHIEVEMENT
                    else -> Status.ERROR_UNKNOWN
                }
            } catch (exception: Exception) {
                statusFor(exception)
            }
            // The result carries the requested name whatever the status.
            callback.notifyUnlockAchievement(Achievements.UnlockAchievementResult(status, achievementName))
        }
    }

    private fun statusFor(exception: Exception) =
        if (exception is ApolloNetworkException) Status.ERROR_NETWORK else Status.ERROR_UNKNOWN
}
