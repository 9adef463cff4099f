/*
 * Records a failed submission by storing its status form in the UI state and keeps every other
 * field.
 */
package com.quararo.smartread.presentation.ui.lite

import kotlinx.coroutines.flow.update
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

internal fun LiteDrillViewModel.onSubmitFailure(submitStatus: Resource.Failure) {
    _uiState.update {
        it.copy(
            submitStatus = submitStatus.asStatus(),
        )
    }

}
