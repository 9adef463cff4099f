/*
 * Applies a loaded VocabModel for the given id to the home UI state and marks the reference load
 * as successful.
 */
package com.quararo.smartread.presentation.viewmodel

import com.quararo.smartread.domain.entities.VocabModel
import kotlinx.coroutines.flow.getAndUpdate
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.update

/**
 * @see MainViewModel.loadWordReference
 */
internal suspend fun MainViewModel.loadWordReferenceSuccess(id: String, model: VocabModel) {
    // Status and data change in one atomic update, so observers never see Success paired with the
    // old availableVocabsData.
    _homeUiState.getAndUpdate {
        it.copy(
            referenceStatus = Status.Success,
            availableVocabsData = it.availableVocabsData.update(
                id,
                model
            )
        )
    }
}
