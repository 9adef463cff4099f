/*
 * Sets referenceStatus to Loading in the home UI state; no other field changes.
 */
package com.quararo.smartread.presentation.viewmodel

import kotlinx.coroutines.flow.getAndUpdate
import smk.smartkeeda.ui.Status

/**
 * @see MainViewModel.loadWordReference
 */
internal suspend fun MainViewModel.loadWordReferenceLoading() {
    _homeUiState.getAndUpdate {
        it.copy(referenceStatus = Status.Loading)
    }
}
