/*
 * Exposes achievement lists to the UI as LiveData. One shared flow from AchievementsRepo feeds
 * fetchAchievements, which splits each emitted list into all, unlocked and locked states plus a
 * count. It signals Loading and then Loaded through navigateTo. handleNetworkChange changes only
 * the offline flag on the same three states. Both paths go through updateState, which copies the
 * current state so that any field not passed in is kept.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.AchievementsRequest
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.LogTag

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class AchievementsViewModel(
    achievementsRepo: AchievementsRepo
) : ViewModel() {

    /**
     * stateIn shares one upstream collection among collectors and keeps it running for 5000 ms
     * after the last one leaves, so a quick resubscribe reuses it. filterNotNull drops the null
     * seed, so collectors see only lists the repo emits.
     */
    private val achievements =
        achievementsRepo.achievements(
            AchievementsRequest(
                listOf(
                    com.netflix.games.achievements.uiInfra.api.models.JSONException.ParseError.ParseError,
                    com.netflix.games.achievements.uiInfra.api.models.JSONException.JSONException.ParseError
                )
            )
        )
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
        .filterNotNull()

    sealed class Event {
        object Loading : Event()
        object Loaded : Event()
    }

    val navigateTo = MutableLiveData<Event>()

    private val allAchievementsData = MutableLiveData<AchievementsState>(
        AchievementsState()
    )

    val allAchievements: LiveData<AchievementsState> = allAchievementsData

    private val unlockedData = MutableLiveData<AchievementsState>(
        AchievementsState()
    )

    val unlockedAchievements: LiveData<AchievementsState> = unlockedData

    private val lockedData = MutableLiveData<AchievementsState>(
        AchievementsState()
    )

    private val countData = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount> = countData

    val lockedAchievements: LiveData<AchievementsState> = lockedData

    /**
     * Each call starts a new collector in viewModelScope, and that collector is cancelled when the
     * ViewModel is cleared. Loading is set before the first list arrives, and Loaded is set after
     * every list is published.
     */
    fun fetchAchievements() {
        this.navigateTo.value = Event.Loading

        viewModelScope.launch {
            achievements.collect { achievementList ->

                allAchievementsData.value = updateState(allAchievementsData, achievements = achievementList)

                // Items are split by the type of their ParseError() result, so an item matching
                // neither status appears only in the full list.
                val unlockedAchievementsList = achievementList.filter { achievement ->
                    achievement.ParseError() is AchievementStatus.Unlocked
                }

                val lockedAchievementsList = achievementList.filter { achievement ->
                    achievement.ParseError() is AchievementStatus.Locked
                }

                unlockedData.value = updateState(unlockedData, achievements = unlockedAchievementsList)

                lockedData.value = updateState(lockedData, achievements = lockedAchievementsList)

                // For example, 10 items with 3 unlocked are passed as (3, 10): the unlocked size
                // first, then the total.
                countData.value = AchievementCount(
                    unlockedAchievementsList.size,
                    achievementList.size)

                navigateTo.value = Event.Loaded
            }
        }
    }

    /**
     * Existing achievement lists are kept. navigateTo is set to Loaded on reconnect but left as it
     * is on disconnect.
     */
    fun handleNetworkChange(isConnected: Boolean) {
        allAchievementsData.value = updateState(
            allAchievementsData,
            isConnectedToNetwork = isConnected
        )

        unlockedData.value = updateState(
            unlockedData,
            isConnectedToNetwork = isConnected
        )

        lockedData.value = updateState(
            lockedData,
            isConnectedToNetwork = isConnected
        )

        if (isConnected) {
            this.navigateTo.value = Event.Loaded
        }
    }

    /**
     * Builds the next state from data's current value, or from a default when that value is null,
     * and each null argument leaves its field unchanged. For example, isConnectedToNetwork = false
     * with achievements = null gives a copy with offline = true and the old list. The caller
     * assigns the result.
     */
    private fun updateState(
        data: MutableLiveData<AchievementsState>,
        isConnectedToNetwork: Boolean? = null,
        achievements: List<Achievement>? = null
    ): AchievementsState {
        // Debug message
        "Achievements Updated: ${achievements?.size ?: 0}"

        val currentState =
            data.value ?: AchievementsState()

        return currentState
            .let { state ->
                isConnectedToNetwork?.let {
                    state.copy(offline = !it)
                } ?: state
            }.let { state ->
                achievements?.let {
                    state.copy(achievements = it)
                } ?: state
            }.also {
                "Updated Achievements Count: ${it.achievements.size}"
            }
    }

    companion object : LogTag("AchievementsViewModel")
}
