/*
 * Sets the start UI state's status from a failed resource, leaving the chapter list and other
 * fields unchanged.
 */
package com.quararo.smartread.presentation.ui.caPro

import kotlinx.coroutines.flow.update

import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

internal fun CaViewModel.applyChapterListFailure(failure: Resource.Failure) {
    _startUiState.update {
        it.copy(status = failure.asStatus())
    }
}
