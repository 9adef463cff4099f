/*
 * Pairs a quiz type with a category; both must be given, since neither has a default.
 */
package com.quararo.speed_drills.presentation.ui.performance

import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.utils.QuizType

data class PerformanceGraphArgs(
    val quizType: QuizType,
    val category: Category
)
