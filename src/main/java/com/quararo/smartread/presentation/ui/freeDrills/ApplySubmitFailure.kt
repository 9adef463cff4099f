/*
 * Stores a failed drill submission on the view model's UI state as its submitStatus.
 */
package com.quararo.smartread.presentation.ui.freeDrills

import com.quararo.smartread.presentation.ui.drill.DrillUiState

import kotlinx.coroutines.flow.update

import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

internal suspend fun applySubmitFailure(
    model: FreeDrillViewModel,
    failure: Resource.Failure
) {

    // update swaps the state atomically, and copy keeps every other field as it was.
    model._uiState.update {
        it.copy(
            submitStatus = failure.asStatus()
        )
    }
}
