/*
 * Loads solo and marathon drill histories from the repository and exposes them as one observable
 * UI state. Screens send events to onEvent, and LoadData passes both fetches to the inherited call
 * helper, whose callbacks rewrite the state.
 */
package com.quararo.speed_drills.presentation.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import com.quararo.speed_drills.domain.SpeedDrillQuizRepository
import com.quararo.speed_drills.presentation.ui.drillHistory.DrillHistoryEvent
import com.quararo.speed_drills.presentation.ui.drillHistory.DrillHistoryUiState
import com.quararo.speed_drills.utils.QuizType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

@HiltViewModel
class DrillHistoryViewModel @Inject constructor(val repository: SpeedDrillQuizRepository) : BaseViewModel() {


    private val _uiState = MutableStateFlow(DrillHistoryUiState())
    val uiState: StateFlow<DrillHistoryUiState> = _uiState.asStateFlow()


    /**
     * Any event other than LoadData throws, so each new event type needs its own branch here.
     */
    fun onEvent(event: DrillHistoryEvent) {
        when (event) {

            DrillHistoryEvent.LoadData -> {
                loadDrillHistory()
            }

            else -> throw Exception("Event not Implemented : $event")
        }
    }



    private fun loadDrillHistory() {
        // On failure only status changes, so previously loaded lists stay in the state.
        call(
            { repository.fetchDrillHistory(QuizType.SoloDrill) },
            {repository.fetchDrillHistory(QuizType.MarathonDrill)},
            onFailure = { failure -> _uiState.update { it.copy(status = failure.asStatus()) } },
            onSuccess = { solo,marathon ->
                _uiState.update {
                    // Null lists become empty, and each list is sorted by drillNo from highest to
                    // lowest, so drillNo values 3, 1, 2 appear as 3, 2, 1.
                    it.copy(
                        status = Status.Success,
                        soloDrillHistory = solo.orEmpty().sortedByDescending { it.drillNo },
                        marathonDrillHistory = marathon.orEmpty().sortedByDescending { it.drillNo }
                    )
                }
            },
        )
    }
}
