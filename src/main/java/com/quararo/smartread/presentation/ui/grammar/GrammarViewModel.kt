/*
 * Drives the grammar list, start and solution screens by turning repository results into three
 * separate StateFlows and a one-off navigation stream. Loading a chapter fills the list state.
 * Preparing a drill either asks the repository to prepare a test or reuses the given args, then
 * emits a NavigateToQuiz event. Loading a solution picks one of two repositories and maps the
 * result into drill state. Each request goes through the inherited call helper, and each update
 * copies the current state, so fields set by one method survive the others.
 */
package com.quararo.smartread.presentation.ui.grammar

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.quararo.smartread.data.repository.GrammarRepository
import com.quararo.smartread.domain.entities.TestDataNewModel
import com.quararo.smartread.domain.entities.UserTestData
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import com.quararo.smartread.presentation.ui.SolutionScreenArgs
import com.quararo.smartread.presentation.ui.drill.DrillUiState
import com.quararo.smartread.utils.TestStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.shared.util.safeDivide
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

@HiltViewModel
class GrammarViewModel @Inject constructor(
    val preferenceManager: PreferenceManager,
    val grammarRepository: GrammarRepository,
    val repository: SmartReadRepository
) : BaseViewModel() {
    /**
     * List screen state: name comes from loadListArgs, while status, progress, items and
     * description come from loadGrammarListData.
     */
    private val _listUiState = MutableStateFlow(GrammarListUiState())
    val listUiState: StateFlow<GrammarListUiState> = _listUiState.asStateFlow()

    /**
     * Start screen state, of which only status is written here: Loading before navigation, or the
     * failure status if preparing a test fails.
     */
    private val _startUiState = MutableStateFlow(GrammarStartUiState())
    val startUiState: StateFlow<GrammarStartUiState> = _startUiState.asStateFlow()


    /**
     * Solution state reuses the drill screen's DrillUiState and is filled by loadSolution.
     */
    private val _uiState = MutableStateFlow(DrillUiState())
    val uiState: StateFlow<DrillUiState> = _uiState.asStateFlow()


    /**
     * No replay is configured, so an event emitted while nothing collects is not kept for a later
     * collector.
     */
    private val _oneOffStartEvent = MutableSharedFlow<GrammarStartOneOffEvent>()
    val oneOffStartEventFlow: SharedFlow<GrammarStartOneOffEvent> = _oneOffStartEvent.asSharedFlow()

    fun loadGrammarListData(chapterId: String) {
        call(
            method = {
                grammarRepository.getGrammarChapterDetails(chapterId)
            },
            onStart = {
                _listUiState.update {
                    // Set in onStart so the screen shows loading before the chapter request
                    // returns.
                    it.copy(
                        status = Status.Loading
                    )
                }
            },
            onFailure = { failure ->
                _listUiState.update {
                    it.copy(
                        status = failure.asStatus()
                    )
                }
            },
            onSuccess = { response ->
                _listUiState.update {
                    // Progress is safeDivide of currentDrills over totalDrills converted to Float,
                    // and the response's tag list becomes the list items.
                    it.copy(
                        status = Status.Success,
                        progress = safeDivide(
                            response.currentDrills,
                            response.totalDrills
                        ).toFloat(),
                        items = response.tag,
                        description = response.description
                    )
                }
            }
        )
    }

    fun loadListArgs(args: GrammarListScreenArgs) {
        // Only name is touched, so calling this before or after loadGrammarListData keeps the
        // other's fields.
        _listUiState.update {
            it.copy(name = args.name)
        }
    }

    fun prepareMainDrill(item: GrammarStartScreenArgs) {
        viewModelScope.launch {
            _startUiState.update {
                // Loading stays set after the navigation event in both branches; only a failed
                // prepare replaces it.
                it.copy(status = Status.Loading)
            }
            // Only a START drill asks the repository to prepare a test; any other status already
            // carries its utsr in the args.
            if (item.status == TestStatus.START) {
                // The returned string is cut at its first dash, so "ab-cd" navigates with utsr
                // "ab", while a string without a dash is used whole.
                call(
                    method = { repository.prepareTest(item.testId) },
                    onFailure = { failure ->
                        _startUiState.update {
                            it.copy(status = failure.asStatus())
                        }
                    },
                    onSuccess = { utsr ->
                        _oneOffStartEvent.emit(
                            GrammarStartOneOffEvent.NavigateToQuiz(
                                GrammarQuizScreenArgs(
                                    testId = item.testId,
                                    utsr = utsr.split("-").first(),
                                    status = TestStatus.START,
                                    isReattempt = false
                                )
                            )
                        )
                    }
                )
            } else {
                // For other statuses the args pass through unchanged, and isReattempt is true only
                // when the status is SUBMIT.
                _oneOffStartEvent.emit(
                    GrammarStartOneOffEvent.NavigateToQuiz(
                        GrammarQuizScreenArgs(
                            testId = item.testId,
                            utsr = item.utsr,
                            status = item.status,
                            isReattempt = item.status == TestStatus.SUBMIT
                        )
                    )
                )
            }
        }
    }

    /**
     * Chooses the repository by isGrammarMastery; both branches report failure the same way
     * through mainStatus and hand the UserTestData to onSuccess untouched.
     */
    private fun fetchLoadSolution(
        solutionKey: String,
        isGrammarMastery: Boolean,
        onSuccess: (UserTestData) -> Unit
    ) {
        if (isGrammarMastery) {
            call(
                method = {
                    repository.fetchSolution(solutionKey)
                },
                onFailure = { failure ->
                    _uiState.update {
                        it.copy(
                            mainStatus = failure.asStatus()
                        )
                    }
                },
                onSuccess = { data -> onSuccess(data) }
            )
        } else {
            call(
                method = {
                    grammarRepository.fetchSolution(solutionKey)
                },
                onFailure = { failure ->
                    _uiState.update {
                        it.copy(
                            mainStatus = failure.asStatus()
                        )
                    }
                },
                onSuccess = { data -> onSuccess(data) }
            )
        }
    }

    fun loadSolution(args: SolutionScreenArgs) {
        // Title and Loading are set before the fetch, so drillName remains even if the request
        // fails.
        _uiState.update {
            it.copy(
                mainStatus = Status.Loading,
                drillName = args.title
            )
        }
        fetchLoadSolution(
            solutionKey = args.solutionKey,
            isGrammarMastery = args.isMasterySolution,
        ) { response ->
            val map = mapTest(response)
            // For mastery solutions the timer pairs the summed spentTime of passage questions only
            // with totalMasteryTime, e.g. spent times 30 and 45 give 75 paired with
            // totalMasteryTime; otherwise null clears any earlier pair.
            val timer = if (args.isMasterySolution) {
                response.passageQuestion.sumOf {
                    it.spentTime.toLong()
                } to response.totalMasteryTime
            } else {
                null
            }
            _uiState.update {
                it.copy(
                    mainStatus = Status.Success,
                    tests = map,
                    masterySolutionTimes = timer
                )
            }
        }
    }

    /**
     * Puts every question under the single key 0, passage questions first and vocab questions
     * after, e.g. 5 passage and 2 vocab questions give one entry of 7.
     */
    private fun mapTest(data: UserTestData): MutableMap<Int, TestDataNewModel> {
        val testData = hashMapOf<Int, TestDataNewModel>()
        testData[0] = TestDataNewModel(
            passageQues = data.passageQuestion + data.vocabQues
        )
        return testData
    }
}
