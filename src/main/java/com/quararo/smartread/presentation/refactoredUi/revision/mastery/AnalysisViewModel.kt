/*
 * Holds the state for a mastery analysis screen and fills it either from an analysis passed in the
 * arguments or from a repository fetch keyed by `utsr`. Both entry points set the status to
 * Loading at once, then read the stored user name in a coroutine before publishing the result.
 * Every write goes through copies of one shared `MasteryAnalysisUiState`, so fields a step does
 * not touch keep their last values. Fetches run through the base class's `call`, which is given
 * the request plus a failure handler and a success handler.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import androidx.lifecycle.viewModelScope
import com.quararo.smartread.data.repository.GrammarRepository
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

/**
 * Hilt builds this view model and supplies both repositories and the preference store.
 */
@HiltViewModel
class AnalysisViewModel @Inject constructor(
    val repository: SmartReadRepository,
    val grammarRepository: GrammarRepository,
    val preferenceManager: PreferenceManager
) : BaseViewModel() {

    /**
     * Only this class writes the mutable flow; the screen observes the read-only `uiState` view.
     */
    private val _uiState = MutableStateFlow(MasteryAnalysisUiState())
    val uiState: StateFlow<MasteryAnalysisUiState> = _uiState.asStateFlow()

    fun loadAnalysis(data: MasteryAnalysisArgs) {
        // Set before launching so observers see Loading at once, while the last analysis and user
        // name stay in place until they are replaced.
        _uiState.value = _uiState.value.copy(status = Status.Loading)
        viewModelScope.launch {
            val userName =
                preferenceManager.getData(PreferenceKeys.USER_NAME) as String?
            // An analysis passed in the args is shown as is, without fetching
            data.srmAnalysis?.let { demoDataAnalysis ->
                _uiState.update {
                    it.copy(
                        status = Status.Success,
                        userName = userName!!,
                        analysis = demoDataAnalysis
                    )
                }
                // Leaves the coroutine early so the fetch below is never made.
                return@launch
            }
            call(
                method = {
                    repository.fetchSrmAnalysis(data.utsr)
                },
                onFailure = { failure ->
                    _uiState.update {
                        // Only the status changes on failure, so any earlier analysis and user
                        // name remain in the state.
                        it.copy(status = failure.asStatus())
                    }
                },
                onSuccess = { res ->
                    _uiState.update {
                        it.copy(
                            status = Status.Success,
                            userName = userName!!,
                            analysis = res
                        )
                    }
                }
            )


        }
    }

    fun loadGrammarAnalysis(data: MasteryAnalysisArgs) {
        // `isGrammar` is true when either flag is set. With `isGrammarRapid` true and
        // `isGrammarMastery` false it becomes true, and the fetch later goes to the grammar
        // repository.
        _uiState.value = _uiState.value.copy(
            status = Status.Loading,
            isGrammar = data.isGrammarRapid || data.isGrammarMastery
        )
        viewModelScope.launch {
            val userName =
                preferenceManager.getData(PreferenceKeys.USER_NAME) as String?
            // An analysis passed in the args is shown as is, without fetching
            data.srmAnalysis?.let { demoDataAnalysis ->
                _uiState.update {
                    it.copy(
                        status = Status.Success,
                        userName = userName!!,
                        analysis = demoDataAnalysis
                    )
                }
                return@launch
            }
            // Grammar mastery uses the same fetch as `loadAnalysis`. Every other case takes the
            // `else` branch and uses `grammarRepository`, including the case where both flags are
            // false.
            if(data.isGrammarMastery){
                call(
                    method = {
                        repository.fetchSrmAnalysis(data.utsr)
                    },
                    onFailure = { failure ->
                        _uiState.update {
                            it.copy(status = failure.asStatus())
                        }
                    },
                    onSuccess = { res ->
                        _uiState.update {
                            it.copy(
                                status = Status.Success,
                                userName = userName!!,
                                analysis = res
                            )
                        }
                    }
                )
            }else{
                // Uses the same `utsr` key and the same handling of success and failure as the
                // mastery branch; only the repository differs.
                call(
                    method = {
                        grammarRepository.fetchAnalysis(data.utsr)
                    },
                    onFailure = { failure ->
                        _uiState.update {
                            it.copy(status = failure.asStatus())
                        }
                    },
                    onSuccess = { res ->
                        _uiState.update {
                            it.copy(
                                status = Status.Success,
                                userName = userName!!,
                                analysis = res
                            )
                        }
                    }
                )
            }
        }
    }

}
