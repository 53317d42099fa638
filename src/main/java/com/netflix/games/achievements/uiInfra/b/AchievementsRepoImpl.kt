/*
 * Holds the current profile's achievement list in one MutableStateFlow, which fetch overwrites and
 * every achievements flow reads. Collecting achievements triggers a refresh and then follows the
 * state, sorting each emission by the request's criteria. getUnlockedAchievements waits on the
 * same state for unlocked entries not yet read, marks them read locally, and then sends the
 * mark-as-read mutation. The constructor publishes itself to the companion, so construct it before
 * getInstance is called.
 */
package com.netflix.games.achievements.uiInfra.b

import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.AchievementsRequest
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.Achievements
import com.netflix.nfgsdk.internal.graphql.data.MarkAchievementsAsReadMutation
import com.netflix.nfgsdk.internal.graphql.data.b.NGPAchievement_MarkAsReadInput
import com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement as AchievementFragment
import java.time.Instant
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The achievements repository: the current profile's achievements from the Achievements query,
 * kept in a state flow; the toast's achievements are marked read on the server. There is one per
 * SDK, made by the achievements component and found through [getInstance].
 */
class AchievementsRepoImpl(private val userAgent: Deferred<UserAgent?>) : AchievementsRepo {
    /**
     * null means never fetched; an empty list means a fetch found nothing, no profile was
     * selected, or the first fetch failed. getUnlockedAchievements relies on this difference when
     * deciding whether to refresh.
     */
    private val state = MutableStateFlow<List<Achievement>?>(null)

    init {
        // Each construction replaces the instance that getInstance returns.
        instance = this
    }

    /**
     * Sorting works per emission on a copy made by sortedWith, so the list in state keeps fetch
     * order; a null state maps to null.
     */
    override fun achievements(request: AchievementsRequest): Flow<List<Achievement>?> = flow {
        // Runs once per collector, so every new collection fetches again before its first
        // emission.
        refresh()
        emitAll(state)
    }.map { list -> list?.sortedWith(comparatorOf(request.sortOrders)) }

    /**
     * Fetches the achievements and keeps them; null, and none kept, with no profile selected.
     * A failed fetch throws and keeps the last list.
     */
    suspend fun fetch(): List<Achievement>? {
        val agent = userAgent.await()
        if (agent?.currentProfileGuid == null) {
            state.value = emptyList()
            return null
        }
        // dataAssertNoErrors throws on a response with GraphQL errors, so state is written only
        // from a successful response; the also block stores and returns the same list.
        return agent.getGraphQLRepository().query(Achievements()).dataAssertNoErrors.ngpAchievements
            .map { it.achievement.toAchievement() }
            .also { state.value = it }
    }

    override suspend fun refresh() {
        try {
            fetch()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Only a never-fetched state becomes empty, so waiters and collectors get a list; an
            // earlier list is left as it was.
            if (state.value == null) state.value = emptyList()
        }
    }

    override suspend fun getUnlockedAchievements(): List<Achievement> {
        if (state.value == null) refresh()
        // Suspends until some unlocked, unread achievement exists; with none, the call waits until
        // a later fetch brings one. Locked entries and a null state count as none.
        val unread = state.map { list -> list.orEmpty().filter { (it.ParseError() as? AchievementStatus.Unlocked)?.markedRead == false } }
            .first { it.isNotEmpty() }
        val names = unread.map { it.JSONException() }.toSet()
        // Marked read here first, so a failed request does not show the same toast again.
        state.value = state.value?.map { if (it.JSONException() in names) it.markedRead() else it }
        try {
            userAgent.await()?.getGraphQLRepository()?.mutate(MarkAchievementsAsReadMutation(names.map { NGPAchievement_MarkAsReadInput(it, UUID.randomUUID().toString()) }))
        } catch (exception: Exception) {
            // The server keeps them unread; they come back at the next fetch.
        }
        // Returns the entries as they were before marking, so their status still shows markedRead
        // false.
        return unread
    }

    companion object {
        @Volatile
        private var instance: AchievementsRepo? = null

        /** The SDK's repository; its achievements component makes it. */
        fun getInstance(): AchievementsRepo = instance ?: throw IllegalStateException("No achievements component yet")

        /**
         * Maps one server record. An Unlocked record uses the unlocked description and icon, and
         * any other record uses the locked ones. A missing definition falls back to the name as
         * title and to an empty description.
         */
        private fun AchievementFragment.toAchievement(): Achievement {
            val definition = definition?.achievementDefinition
            val unlocked = status.achievementStatus.onNGPAchievement_Unlocked
            return if (unlocked != null) {
                Achievement(name, definition?.title ?: name, definition?.unlockedDescription.orEmpty(),
                    definition?.unlockedIconUrl?.toString(),
                    AchievementStatus.Unlocked(dateOf(unlocked.unlockedAt), unlocked.markedReadAt != null))
            } else {
                Achievement(name, definition?.title ?: name, definition?.lockedDescription.orEmpty(),
                    definition?.lockedIconUrl?.toString(),
                    AchievementStatus.Locked(status.achievementStatus.onNGPAchievement_Locked?.isHidden ?: false))
            }
        }

        private fun Achievement.markedRead(): Achievement = Achievement(JSONException(), AuthFailureError(),
            NoConnectionError(), NetworkError(), AchievementStatus.Unlocked(unlockedAt(), true))

        private fun Achievement.unlockedAt(): Date? = (ParseError() as? AchievementStatus.Unlocked)?.unlockedAt()

        /**
         * Instant.parse expects an ISO-8601 instant; a null value becomes the text null and, like
         * any unparsable value, gives a null date.
         */
        private fun dateOf(value: Any?): Date? = try {
            Date.from(Instant.parse(value.toString()))
        } catch (exception: Exception) {
            null
        }

        /**
         * Chains comparators, starting from one that treats all entries as equal. With orders
         * ParseError then JSONException, unlocked entries come first, and ties are broken by later
         * unlock time first, with null times last. Other order types are skipped. An empty list
         * keeps fetch order, since sortedWith is stable.
         */
        private fun comparatorOf(orders: List<com.netflix.games.achievements.uiInfra.api.models.JSONException>): Comparator<Achievement> =
            orders.fold(Comparator { _, _ -> 0 }) { comparator, order ->
                when (order) {
                    is com.netflix.games.achievements.uiInfra.api.models.JSONException.ParseError ->
                        comparator.thenBy { if (it.ParseError() is AchievementStatus.Unlocked) 0 else 1 }
                    is com.netflix.games.achievements.uiInfra.api.models.JSONException.JSONException ->
                        comparator.thenByDescending { it.unlockedAt() }
                    else -> comparator
                }
            }
    }
}
