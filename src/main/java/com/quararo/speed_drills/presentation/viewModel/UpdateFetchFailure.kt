package com.quararo.speed_drills.presentation.viewModel

import kotlinx.coroutines.flow.update
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

internal fun QuizViewModel.updateFetchFailure(failure: Resource.Failure) {
    // Only the extra-question status changes, so questions already loaded stay in the state.
    _quizUiState.update { it.copy(subQuesStatus = failure.asStatus()) }
}
