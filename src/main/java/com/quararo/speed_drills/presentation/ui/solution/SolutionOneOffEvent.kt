/*
 * One-off solution-screen events: opening details, submitted feedback, and completed achievements
 * that carry their list.
 */
package com.quararo.speed_drills.presentation.ui.solution

import com.quararo.speed_drills.domain.entities.Achievement

sealed class SolutionOneOffEvent {
    data object NavigateToSolutionDetails : SolutionOneOffEvent()

    data object FeedbackSubmitted : SolutionOneOffEvent()

    data class AchievementCompleted(val items: List<Achievement>) : SolutionOneOffEvent()
}
