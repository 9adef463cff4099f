/*
 * Runs a timed grammar drill screen: it loads the drill's questions, keeps an overall countdown
 * and a per-question stopwatch, records chosen options and submits or scores the attempt.
 * loadQuizData fetches the data through fetchDrillQuestions, shuffles options, works out the
 * remaining time from time already spent, publishes uiState and then calls resumeDrill.
 * onQuestionSeen and pauseDrill add the elapsed question time to whichever question
 * currentQuesIndex points at, so that index must be set before time is credited. onSubmit pauses
 * first and builds its request from the resulting state, then sends it to the server or, for a
 * submitted reattempt, scores it locally; the outcome reaches the UI through oneOffEvent.
 */
package com.quararo.smartread.presentation.ui.grammar

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import com.quararo.smartread.data.repository.GrammarRepository
import com.quararo.smartread.domain.entities.SrmDrillAnalysis
import com.quararo.smartread.domain.entities.SubmitDrillRequestData
import com.quararo.smartread.domain.entities.UserTestData
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import com.quararo.smartread.presentation.ui.grammar.layout.GrammarMasteryOneOffEvent
import com.quararo.smartread.presentation.ui.grammar.layout.GrammarMasteryUiState
import com.quararo.smartread.utils.TestStatus

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

@HiltViewModel
class GrammarMasteryViewModel @Inject constructor(
    val repository: SmartReadRepository,
    val grammarRepository: GrammarRepository,
) : BaseViewModel() {

    /**
     * All changes go through update, which applies each transform atomically, so concurrent
     * coroutines don't overwrite each other's edits.
     */
    private val _uiState = MutableStateFlow(GrammarMasteryUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * There is no replay, so an event emitted while nothing collects is lost.
     */
    private val _oneOffEvent = MutableSharedFlow<GrammarMasteryOneOffEvent>()
    val oneOffEvent = _oneOffEvent.asSharedFlow()

    private val drillTimer = EventTimer()
    private var quesTimer = StaticEventTimer()
    /**
     * Remaining drill time. drillTimer writes it while running, resumeDrill restarts from its
     * value, and the UI reads it as timeFlow.
     */
    private val _drillTimerFlow = MutableStateFlow(0L)

    var testId: String = ""
    var utsr: String = ""

    /**
     * Stays -1 until the first onQuestionSeen, so any time recorded before then matches no
     * question.
     */
    private var currentQuesIndex: Int = -1

    /**
     * Only the question at queIndex changes; an index outside the list leaves every question as it
     * was.
     */
    fun onOptionSelected(queIndex: Int, optionIndex: OptionIndex) {
        viewModelScope.launch {
            _uiState.update { state ->
                val question = state.question
                    .mapIndexed { index, item ->
                        if (index == queIndex) item.copy(optSelected = optionIndex)
                        else item
                    }
                state.copy(question = question)
            }
        }
    }

    fun onQuestionSeen(quesIndex: Int) {
        // The time spent so far is credited to the previous question before the index moves, and
        // then the stopwatch restarts for the new one.
        updateQuestionTime()
        currentQuesIndex = quesIndex
        quesTimer.start()

    }

    /**
     * Each call resets the countdown to remainingTime, for example counting down from 90000 in
     * steps of 100. When it finishes it zeroes the flow, pauses and emits DrillTimeOut.
     */
    private fun startQuizTimer(remainingTime: Long) {
        viewModelScope.launch(Dispatchers.Main) {
            _drillTimerFlow.emit(remainingTime)
            drillTimer.resetTimerFlow(
                duration = remainingTime,
                interval = 100L,
                remainingTime = _drillTimerFlow,
                onFinish = {
                    _drillTimerFlow.update { 0L }
                    pauseDrill()
                    // Notify the UI that the drill time is up
                    viewModelScope.launch {
                        // emit suspends, so it needs its own coroutine inside the non-suspending
                        // onFinish callback.
                        _oneOffEvent.emit(GrammarMasteryOneOffEvent.DrillTimeOut)
                    }
                }
            )
            drillTimer.startTimer()

        }
    }

    fun resumeDrill(updateDialogState: Boolean = false) {
        if (updateDialogState) _uiState.update { it.copy(pauseDialogStatus = false) }
        // Restarting from the flow's current value continues from where the last pause stopped.
        startQuizTimer(remainingTime = _drillTimerFlow.value)
        quesTimer.start()
    }

    fun pauseDrill(updateDialogState: Boolean = false) {
        if (updateDialogState) _uiState.update { it.copy(pauseDialogStatus = true) }
        // The question time is saved before the countdown stops; quesTimer itself is stopped
        // inside updateQuestionTime.
        updateQuestionTime()
        drillTimer.stopTimer()
    }

    /**
     * If stopAndGetElapsedTime gives null the state is returned unchanged. Otherwise the elapsed
     * time is added to the current question, so a spentTime of 4000 plus 1500 elapsed becomes
     * 5500.
     */
    private fun updateQuestionTime() {
        _uiState.update { state ->
            val quesTime = quesTimer.stopAndGetElapsedTime()
                ?: return@update state
            state.copy(
                question = state.question.mapIndexed { index, item ->
                    if (index == currentQuesIndex) {
                        return@mapIndexed item.copy(
                            spentTime = item.spentTime + quesTime
                        )
                    } else item
                }
            )
        }
    }

    fun onSubmit(status: TestStatus) {
        _uiState.update { it.copy(submitStatus = status, dialogStatus = Status.Loading) }
        // Pausing here folds the current question's time into state before the request reads it.
        pauseDrill()
        viewModelScope.launch {
            val question = uiState.value.question[currentQuesIndex]
            // The passage is found by matching masterId. If none matches, the index is -1, no
            // passage is changed and currentPassage is sent as -1.
            val passageIndex = uiState.value.passage
                .indexOfFirst { question.masterId == it.id }

            val passages = uiState.value.passage.mapIndexed { index, item ->
                if (index == passageIndex) {
                    // This stores the current question index in its passage. A later normal load
                    // resumes there through passages[currentPassage].currentQuestions.
                    item.copy(currentQuestions = currentQuesIndex)
                } else item
            }

            val data = SubmitDrillRequestData(
                testId = testId,
                utsr = utsr,
                currentPassage = passageIndex,
                status = status.apiValue,
                passages = passages,
                passageQuestions = uiState.value.question
            )

            // Every first attempt is sent, and so is any status other than SUBMIT; only a
            // submitted reattempt falls through to local scoring.
            if (!uiState.value.isReattempt || status != TestStatus.SUBMIT) {
                call(
                    method = { grammarRepository.submitGrammarDrill(data) },
                    onFailure = { error ->
                        _uiState.update { it.copy(dialogStatus = error.asStatus()) }
                    },
                    onSuccess = {
                        if (status == TestStatus.SUBMIT) {
                            // A result reached through the server carries no local analysis, while
                            // any other status returns home.
                            _oneOffEvent.emit(GrammarMasteryOneOffEvent.MoveToResult(data = null))
                        } else {
                            _oneOffEvent.emit(GrammarMasteryOneOffEvent.BackToHome)
                        }
                    }
                )
                return@launch
            }

            // A submitted reattempt is not sent; its result is computed locally
            val totalSpentTime = uiState.value.question.sumOf { it.spentTime }
            val correctCount = uiState.value.question.count { it.isAnswerCorrect() }
            // Wrong answers count only answered questions, so skipped questions are not also
            // counted as wrong. For example, 10 questions could give 6 correct, 3 wrong and 1
            // skipped.
            val incorrectCount = uiState.value.question.count { !it.isAnswerCorrect() && it.isQuestionAnswered() }
            val unansweredCount = uiState.value.question.count { !it.isQuestionAnswered() }

            val analysisData = SrmDrillAnalysis(
                timeTaken = totalSpentTime,
                correct = correctCount,
                wrong = incorrectCount,
                skipped = unansweredCount,
                ques = uiState.value.question.size
            )

            _oneOffEvent.emit(GrammarMasteryOneOffEvent.MoveToResult(data = analysisData))
        }
    }

    private fun fetchDrillQuestions(
        testId: String,
        utsr: String,
        isReattempt: Boolean,
        onSuccess: (UserTestData) -> Unit,
    ) {
        // Reattempts use the retake call and everything else uses the normal fetch. Both report
        // failure in status and pass the data on.
        if (isReattempt) {
            call(
                method = { repository.retakeSrmDrill(testId, utsr) },
                onFailure = { error -> _uiState.update { it.copy(status = error.asStatus()) } },
                onSuccess = { onSuccess(it) }
            )
            return
        }
        call(
            method = { repository.fetchTestDrillData(testId, utsr, isReAttempt = false) },
            onFailure = { error -> _uiState.update { it.copy(status = error.asStatus()) } },
            onSuccess = { onSuccess(it) }
        )
    }

    fun loadQuizData(args: GrammarQuizScreenArgs) {
        testId = args.testId
        utsr = args.utsr

        // The loading state is shown before the fetch; isReattempt is set now so it is known
        // before data arrives.
        _uiState.update { it.copy(status = Status.Loading, isReattempt = args.isReattempt) }

        fetchDrillQuestions(
            testId = testId,
            utsr = utsr,
            isReattempt = args.isReattempt,
        ) { data ->
            val question = data.passageQuestion
                .map { question ->
                    if (args.isReattempt) {
                        // A reattempt clears earlier answers and time. Options are shuffled on
                        // both paths, so their order never matches the fetched order.
                        question.copy(
                            optionList = question.optionList.shuffled(),
                            optSelected = OptionIndex.None,
                            spentTime = 0L
                        )
                    } else {
                        question.copy(
                            optionList = question.optionList.shuffled(),
                        )
                    }
                }

            val spentTime = question.sumOf { it.spentTime }

            // For example, a totalMasteryTime of 600000 minus 150000 already spent leaves 450000
            // on the countdown.
            val remainingTime = data.totalMasteryTime - spentTime
            _drillTimerFlow.update { remainingTime }

            // A reattempt starts at the first question; otherwise the question index saved in the
            // saved passage is used.
            val index = if (args.isReattempt) 0
            else data.passages[data.currentPassage].currentQuestions

            _uiState.update {
                it.copy(
                    status = Status.Success,
                    initialIndex = index,
                    isReattempt = args.isReattempt,
                    timeFlow = _drillTimerFlow,
                    passage = data.passages,
                    question = question
                )
            }
            // This starts the countdown and the question stopwatch, while currentQuesIndex stays
            // as it is until onQuestionSeen sets it.
            resumeDrill()
        }
    }
}
