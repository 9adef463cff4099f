/*
 * Holds the drill analysis and rank screen state, loading each through the repository on events
 * and publishing results into one immutable state flow. onEvent sends LoadAnalysis and LoadRank to
 * separate loaders. Each loader marks its own status Loading, then sets Success with the data or
 * the status mapped from the failure. The first non-null utsr seen is kept and used whenever a
 * later event carries null. OnBack changes nothing here.
 */
package com.quararo.smartread.presentation.ui.myTests

import dagger.hilt.android.lifecycle.HiltViewModel
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus
import kotlin.math.roundToLong

@HiltViewModel
class DrillAnalysisViewModel @Inject constructor(
    val preferenceManager: PreferenceManager,
    val repository: SmartReadRepository
) : BaseViewModel() {

    /**
     * Holds the first non-null utsr from either load event; the loaders never overwrite it once
     * set.
     */
    var utsr: String? = null
    private val _uiState = MutableStateFlow(DrillAnalysisUiState())
    val uiState: StateFlow<DrillAnalysisUiState> = _uiState.asStateFlow()

    fun onEvent(event: DrillAnalysisUiEvent) {
        when (event) {
            is DrillAnalysisUiEvent.LoadAnalysis -> {
                loadAnalysis(utsr = event.utsr)
            }

            is DrillAnalysisUiEvent.LoadRank -> {
                loadRank(utsr = event.utsr)
            }

            DrillAnalysisUiEvent.OnBack -> {
            }
        }
    }

    private fun loadRank(utsr: String?) {
        // Only rankStatus changes here, so analysis state stays as it was while ranks load.
        _uiState.update { it.copy(rankStatus = Status.Loading) }
        if (this.utsr == null) this.utsr = utsr
        call(
            method = { repository.fetchDrillUserRank(utsr = utsr ?: this.utsr) },
            onFailure = { failure ->
                _uiState.update {
                    it.copy(
                        rankStatus = failure.asStatus()
                    )
                }
            }
        ) { data ->
            val avgPassageReadTime =
                data.sumOf { rank -> rank.passageReadTime }.toDouble() / data.size.coerceAtLeast(1)
            // coerceAtLeast(1) makes an empty rank list average to 0 rather than dividing by zero;
            // for example, times 10 and 15 over 2 ranks give 12.5.
            val avgQuesSpentTime =
                data.sumOf { rank -> rank.quesSpentTime }.toDouble() / data.size.coerceAtLeast(1)
            // roundToLong rounds ties upward, so 12.5 becomes 13.
            val passageReadTime = avgPassageReadTime.roundToLong()
            val quesSpentTime = avgQuesSpentTime.roundToLong()
            // A single update sets the status, the list and both averages together, so observers
            // never see Success without the matching values.
            _uiState.update {
                it.copy(
                    rankStatus = Status.Success,
                    ranks = data,
                    avgQuesSpentTime = quesSpentTime,
                    avgPassageSpentTime = passageReadTime
                )
            }
        }
    }

    private fun loadAnalysis(utsr: String?) {
        _uiState.update { it.copy(analysisStatus = Status.Loading) }
        if (this.utsr == null) this.utsr = utsr
        call(
            method = { repository.fetchAnalysis(utsr = utsr ?: this.utsr) },
            onFailure = { failure ->
                _uiState.update {
                    it.copy(
                        analysisStatus = failure.asStatus()
                    )
                }
            }
        ) { data ->
            val userName = preferenceManager.getData(PreferenceKeys.USER_NAME)
            // Name and image are read from preferences only after a successful fetch, and a
            // missing value becomes an empty string in the state.
            val userImage = preferenceManager.getData(PreferenceKeys.PROFILE_IMAGE)
            _uiState.update {
                it.copy(
                    analysisStatus = Status.Success,
                    analysis = data,
                    userName = userName ?: "",
                    profileImage = userImage ?: ""
                )
            }
        }
    }
}
