/*
 * State of the achievement screen: a load status and the fetched achievements, which start idle
 * and empty.
 */
package com.quararo.speed_drills.presentation.ui.achievement

import com.quararo.speed_drills.domain.entities.Achievement
import smk.smartkeeda.ui.Status

data class AchievementUiState(
    val status: Status = Status.Idle,
    val achievementList: List<Achievement> = listOf()
    ) {
    /**
     * Counts the entries whose isCompleted is true; an empty list gives 0.
     */
    fun numberOfCompleted() = achievementList.filter { it.isCompleted }.size
}
