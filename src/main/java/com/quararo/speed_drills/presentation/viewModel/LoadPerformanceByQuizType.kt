/*
 * Delegates to the user repository for one quiz type's per-category performance flow, returning it
 * without collecting it.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.domain.entities.CategoryPerformance
import com.quararo.speed_drills.utils.QuizType

import kotlinx.coroutines.flow.Flow

import smk.smartkeeda.shared.data.Resource

internal suspend fun HomeViewModel.loadPerformanceByQuizType(
    quizType: QuizType
): Flow<Resource<List<CategoryPerformance>>> {
    return userRepository.performanceByCategory(quizType)
}
