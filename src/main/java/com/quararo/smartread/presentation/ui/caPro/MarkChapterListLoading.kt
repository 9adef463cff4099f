/*
 * Switches the start UI state to loading, keeping every other field.
 */
package com.quararo.smartread.presentation.ui.caPro

import kotlinx.coroutines.flow.update

import smk.smartkeeda.ui.Status

internal fun CaViewModel.markChapterListLoading() {
    _startUiState.update {
        it.copy(status = Status.Loading)
    }
}
