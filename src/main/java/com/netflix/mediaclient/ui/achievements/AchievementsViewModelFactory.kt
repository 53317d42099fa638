/*
 * Supplies ViewModelProvider with an AchievementsViewModel built on the given repo, and rejects
 * any requested class that AchievementsViewModel cannot be assigned to with
 * IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netflix.games.achievements.uiInfra.api.AchievementsRepo

class AchievementsViewModelFactory(
    private val repo: AchievementsRepo,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(AchievementsViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return AchievementsViewModel(repo) as T
    }
}
