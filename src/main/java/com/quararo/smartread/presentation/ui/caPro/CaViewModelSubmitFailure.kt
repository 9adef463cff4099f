/*
 * Stores a failed submission's asStatus conversion as submitStatus, leaving the rest of the quiz
 * UI state unchanged.
 */
package com.quararo.smartread.presentation.ui.caPro

import kotlinx.coroutines.flow.update
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

suspend fun CaViewModel.submitFailure(failure: Resource.Failure) {
    _quizUiState.update {
        it.copy(submitStatus = failure.asStatus())
    }
}
