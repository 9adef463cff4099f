/*
 * The sealed hierarchy lets a when over these events cover every case without an else branch.
 */
package com.quararo.speed_drills.presentation.ui.performance

import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.utils.QuizType

sealed class PerformanceCommonEvent {
    data object NavigateUp : PerformanceCommonEvent()
    /**
     * Carries the quiz type and category that pick which graph to show.
     */
    data class ToPerformanceGraph(val quizType: QuizType, val category: Category): PerformanceCommonEvent()
}
