/*
 * Applies a successful ongoing-drill lookup to the home view model's shared UI state, marking that
 * lookup successful and storing the drills keyed by quiz type.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.domain.entities.OnGoingDrill
import com.quararo.speed_drills.utils.QuizType
import kotlinx.coroutines.flow.update
import smk.smartkeeda.ui.Status

internal class CheckForOngoingQuizSuccess(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(map: Map<QuizType, OnGoingDrill>) {
        // The update call applies the copy atomically, so unrelated state fields keep their
        // current values.
        viewModel._uiState.update {
            it.copy(
                ongoingQuizStatus = Status.Success,
                ongoingDrill = map
            )
        }
    }
}
