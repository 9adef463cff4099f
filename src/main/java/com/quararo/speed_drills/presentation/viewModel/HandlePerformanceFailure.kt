/*
 * Converts a failed resource into a UI status and records it against the given quiz type.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.utils.QuizType

import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

internal fun HomeViewModel.handlePerformanceFailure(
    failure: Resource.Failure,
    quizType: QuizType
) {
    updatePerformanceStatusByType(quizType, failure.asStatus())
}
