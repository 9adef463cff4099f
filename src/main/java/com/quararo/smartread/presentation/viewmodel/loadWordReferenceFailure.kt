/*
 * Records a failed word-reference load by setting referenceStatus from the failure, and leaves
 * availableVocabsData as it was.
 */
package com.quararo.smartread.presentation.viewmodel

import kotlinx.coroutines.flow.getAndUpdate
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

/**
 * @see MainViewModel.loadWordReference
 */
internal suspend fun MainViewModel.loadWordReferenceFailure(failure: Resource.Failure) {
    _homeUiState.getAndUpdate {
        it.copy(referenceStatus = failure.asStatus())
    }
}
