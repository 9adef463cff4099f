/*
 * Recomputes the current counts of two achievements from separately supplied counters, then
 * publishes the adjusted list with a success status to the achievement UI state.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.domain.entities.Achievement
import com.quararo.speed_drills.presentation.ui.achievement.AchievementUiState
import com.quararo.speed_drills.utils.AchievementsEnum

import kotlinx.coroutines.flow.update

import smk.smartkeeda.ui.Status

internal fun HomeViewModel.applyAchievementCounts(
    achievements: List<Achievement>,
    expCount: Set<String>?,
    soloCount: Int?,
    maraCount: Int?
) {
    val list = achievements.map { entity ->
        when {
            // The count is the number of distinct strings in the set, and a null set counts as
            // zero.
            entity.title == AchievementsEnum.FEEDBACK_FOLLOWER.title ->
                entity.copy(
                    currentCount = expCount?.size ?: 0
                )

            // Each mode adds at most one, so soloCount 5 and maraCount 0 give 1, and both positive
            // give 2.
            entity.title == AchievementsEnum.MIXED_MASTERY.title ->
                entity.copy(
                    currentCount =
                        (soloCount ?: 0).coerceIn(0, 1) +
                                (maraCount ?: 0).coerceIn(0, 1)
                )

            else -> entity
        }
    }

    _achievementUiState.update {
        it.copy(
            status = Status.Success,
            achievementList = list
        )
    }
}
