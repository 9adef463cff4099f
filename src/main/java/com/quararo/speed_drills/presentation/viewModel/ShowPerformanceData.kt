/*
 * Builds a performance summary for one quiz type from its category rows and stores it in the
 * performance map. It then sets that type's status to success and stops its arc animation, with
 * short pauses between these steps.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.domain.entities.CategoryPerformance
import com.quararo.speed_drills.domain.entities.Performance
import com.quararo.speed_drills.utils.QuizType

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.update

internal suspend fun HomeViewModel.showPerformanceData(
    list: List<CategoryPerformance>,
    quizType: QuizType
) {
    val performance = Performance(
        totalNoOfQues = list.sumOf { it.noOfQues },
        overallAccuracy = ((list.firstOrNull()?.overallAccuracy ?: 0.0) * 0.01),
        performanceList = list
    )

    val updatedMap = _performanceUiState.value.performance.toMutableMap()
    updatedMap[quizType] = performance

    _performanceUiState.update {
        it.copy(performance = updatedMap.toMap())
    }

    delay(100)
    updatePerformanceStatusByType(quizType, Status.Success)
    delay(100)

    // Turn off the arc animation for this quiz type
    _performanceUiState.update {
        it.copy(animateArc = it.animateArc.update(quizType, false))
    }
}
