package com.quararo.speed_drills.presentation.ui.solution

import com.quararo.speed_drills.utils.QuizType

/**
 * Screen arguments, defaulting to an empty udsr and the SoloDrill quiz type.
 */
data class SolutionScreenArgs(
    val udsr: String = "",
    val quizType: QuizType = QuizType.SoloDrill,
)
