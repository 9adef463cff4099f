/*
 * A Hilt view model that runs a timed mastery drill. UI events come in through addEvent and go to
 * private handlers, which load questions through SmartReadRepository, update one
 * TestMasteryUIState flow and emit navigation events on a shared flow. Two timers work together:
 * drillTimer counts the whole drill down into _drillTimerFlow, and quesTimer measures time on the
 * current question. That time is added to the question's spentTime whenever the seen question
 * changes or the drill pauses. Loading sets testId and utsr, OnQuestionSeen sets currentQuesIndex,
 * and onSubmit reads all three, so a question must have been seen before submitting.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.quararo.smartread.domain.entities.MasteryDrillData
import com.quararo.smartread.domain.entities.SrmDrillAnalysis
import com.quararo.smartread.domain.entities.SubmitDrillRequestData
import com.quararo.smartread.domain.entities.UserTestData
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import com.quararo.smartread.utils.TestStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

@HiltViewModel
class TestMasteryViewModel @Inject constructor(
    val repository: SmartReadRepository
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(TestMasteryUIState())
    val uiState: StateFlow<TestMasteryUIState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped, so
     * navigation only reaches a screen that is collecting at that moment.
     */
    private val _oneOffEvent = MutableSharedFlow<TestMasteryOneOffEvent>()
    val oneOffEvent: SharedFlow<TestMasteryOneOffEvent> = _oneOffEvent.asSharedFlow()

    private val drillTimer = EventTimer()
    private var quesTimer = StaticEventTimer()
    /**
     * Remaining drill time. drillTimer writes into it while running, the UI reads it through
     * timeFlow, and resumeDrill restarts the countdown from its current value.
     */
    private val _drillTimerFlow = MutableStateFlow<Long>(0)

    var testId: String = ""
    var utsr: String = ""
    /**
     * -1 means no question has been seen yet; updateQuestionTime then matches no index, so any
     * elapsed time is discarded.
     */
    var currentQuesIndex: Int = -1

    fun addEvent(event: TestMasteryEvent) {
        // FetchTestMasteryQuestion with null data throws IllegalStateException through
        // checkNotNull, and any event type not listed throws NotImplementedError.
        when (event) {
            is TestMasteryEvent.FetchUtsr -> fetchUTSR(event.data)
            is TestMasteryEvent.FetchTestMasteryQuestion -> fetchTestMastery(checkNotNull(event.data))
            is TestMasteryEvent.OnOptionSelected -> onOptionSelected(event.index, event.optionIndex)
            is TestMasteryEvent.OnQuestionSeen -> onQuestionSeen(event.index)
            is TestMasteryEvent.OnSubmit -> onSubmit(event.status)
            is TestMasteryEvent.PauseQuiz -> pauseDrill(event.updateDialogState)
            is TestMasteryEvent.ResumeQuiz -> resumeDrill(event.updateDialogState)
            else -> throw NotImplementedError()
        }
    }

    private fun fetchUTSR(data: MasteryDrillData) {
        _uiState.update { it.copy(status = Status.Loading) }
        // For a status other than START the drill already exists, so its utsr is passed on
        // directly. Otherwise prepareTest creates one and only the text before the first hyphen is
        // forwarded, e.g. "abc-123" gives "abc".
        if (data.status != TestStatus.START)
            viewModelScope.launch {
                _oneOffEvent.emit(TestMasteryOneOffEvent.MoveToDrillSection(data.utsr))
            }
        else {
            call(
                method = { repository.prepareTest(testId = data.testId) },
                onFailure = { error ->
                    _uiState.update {
                        it.copy(status = error.asStatus())
                    }
                },
                onSuccess = {
                    _oneOffEvent.emit(TestMasteryOneOffEvent.MoveToDrillSection(it.split("-").first()))
                }
            )
        }
    }

    private fun fetchTestMastery(data: TestMasteryDrillArgs) {
        testId = data.testId
        utsr = data.utsr
        _uiState.update { it.copy(status = Status.Loading) }
        fetchDrillQuestions(data.testId, data.utsr, data.retake) {
            viewModelScope.launch {
                // Remaining time is the mastery total minus what was already spent, e.g. 600000
                // total with 120000 and 30000 spent gives 450000; a retake gets the full total.
                var totalSpentTime: Long = 0
                if (!data.retake) {
                    for (i in it.passageQuestion) totalSpentTime += i.spentTime
                }
                _drillTimerFlow.emit(it.totalMasteryTime - totalSpentTime)
                // Options are reshuffled on every load. A retake also clears each selected answer
                // and spent time so the attempt starts fresh.
                val quesData = it.passageQuestion.map { ques ->
                    if (data.retake)
                        ques.copy(
                            optionList = ques.optionList.shuffled(),
                            optSelected = OptionIndex.None,
                            spentTime = 0
                        )
                    else
                        ques.copy(
                            optionList = ques.optionList.shuffled(),
                        )
                }
                // A retake starts at the first question. Otherwise the drill resumes at the
                // currentQuestions index that onSubmit stored in the current passage.
                val ind = if (data.retake) 0
                else it.passages[it.currentPassage].currentQuestions
                _uiState.update { oldState ->
                    oldState.copy(
                        status = Status.Success,
                        initialIndex = ind,
                        isReattempt = data.retake,
                        timeFlow = _drillTimerFlow,
                        passage = it.passages,
                        question = quesData
                    )
                }
                // Starts the countdown from the value just emitted and starts quesTimer, leaving
                // the pause dialog state unchanged.
                resumeDrill()
            }
        }
    }

    private fun fetchDrillQuestions(
        testId: String,
        utsr: String,
        isReattempt: Boolean,
        onSuccess: (UserTestData) -> Unit,
    ) {
        // Both branches report failure through the screen status and hand the loaded UserTestData
        // to the same callback.
        if (isReattempt) {
            call(
                method = { repository.retakeSrmDrill(testId, utsr) },
                onFailure = { error ->
                    _uiState.update {
                        it.copy(status = error.asStatus())
                    }
                },
                onSuccess = { onSuccess(it) }
            )
        } else {
            call(
                method = { repository.fetchTestDrillData(testId, utsr, false) },
                onFailure = { error ->
                    _uiState.update {
                        it.copy(status = error.asStatus())
                    }
                },
                onSuccess = { onSuccess(it) }
            )
        }
    }

    private fun onOptionSelected(index: Int, optionIndex: OptionIndex) {
        viewModelScope.launch {
            // Only the question at index is replaced; an index outside the list changes nothing.
            _uiState.update {
                it.copy(
                    question = it.question.mapIndexed { ind, ques ->
                        if (index == ind) ques.copy(optSelected = optionIndex) else ques
                    }
                )
            }
        }
    }

    private fun onSubmit(status: TestStatus) {
        _uiState.update { it.copy(submitStatus = status, dialogStatus = Status.Loading) }
        // Pausing first adds the current question's elapsed time to its spentTime before the
        // question list is read for the request.
        pauseDrill()
        viewModelScope.launch {
            val quesId = uiState.value.question[currentQuesIndex].masterId
            // The passage is found by matching the current question's masterId to a passage id.
            // With no match passInd is -1, no passage is updated and currentPassage is sent as -1.
            val passInd = uiState.value.passage.indexOfFirst { it.id == quesId }
            // Storing currentQuesIndex in the passage lets a later load resume at this question.
            val passageList = uiState.value.passage.mapIndexed { index, passage ->
                if (index == passInd) passage.copy(currentQuestions = currentQuesIndex)
                else passage
            }
            val request = SubmitDrillRequestData(
                testId = testId,
                utsr = utsr,
                currentPassage = passInd,
                status = status.apiValue,
                passageQuestions = uiState.value.question,
                passages = passageList
            )
            // A submitted retake is scored locally with no network call. With 10 questions, 6
            // correct, 3 answered wrongly and 1 unanswered, the analysis has correct 6, wrong 3,
            // skipped 1 and ques 10.
            if (uiState.value.isReattempt && status == TestStatus.SUBMIT) {
                val timeSpent = uiState.value.question.sumOf { it.spentTime }
                val rightQuestionCount = uiState.value.question.count { it.isAnswerCorrect() }
                val wrongQuestionCount =
                    uiState.value.question.count { !it.isAnswerCorrect() && it.isQuestionAnswered() }
                val notAttemptedQuestionCount =
                    uiState.value.question.count { !it.isQuestionAnswered() }
                val totalQuestion = uiState.value.question.size
                val analysisData = SrmDrillAnalysis(
                    timeTaken = timeSpent,
                    correct = rightQuestionCount,
                    wrong = wrongQuestionCount,
                    ques = totalQuestion,
                    skipped = notAttemptedQuestionCount
                )
                _oneOffEvent.emit(TestMasteryOneOffEvent.MoveToResult(analysisData))
            } else {
                // Any other case is saved on the server. A SUBMIT opens the result screen without
                // local analysis, other statuses return home, and a failure is shown in the dialog
                // status.
                call(
                    method = { repository.submitSRMDrill(request) },
                    onFailure = { error ->
                        _uiState.update { it.copy(dialogStatus = error.asStatus()) }
                    },
                    onSuccess = {
                        if (status == TestStatus.SUBMIT)
                            _oneOffEvent.emit(TestMasteryOneOffEvent.MoveToResult(null))
                        else _oneOffEvent.emit(TestMasteryOneOffEvent.BackToHome)
                    }
                )
            }
        }
    }

    private fun onQuestionSeen(index: Int) {
        // The previous question's time must be recorded under the old index before
        // currentQuesIndex moves and the timer restarts.
        updateQuestionTime()
        currentQuesIndex = index
        quesTimer.start()
    }

    private fun updateQuestionTime() {
        _uiState.update { oldState ->
            quesTimer.stopAndGetElapsedTime()?.let { timeSpent ->
                oldState.copy(
                    question = oldState.question.mapIndexed { ind, ques ->
                        if (ind == currentQuesIndex)
                            ques.copy(
                                spentTime = ques.spentTime + timeSpent
                            )
                        else ques
                    },
                )
            } ?: oldState
        }
    }

    private fun startQuizTimer(remainingTime: Long) {
        viewModelScope.launch(Dispatchers.Main) {
            _drillTimerFlow.emit(remainingTime)
            // The countdown runs for the remaining time, updating _drillTimerFlow at the given
            // interval, and calls the trailing block when it runs out.
            drillTimer.resetTimerFlow(
                duration = remainingTime,
                interval = 100L,
                remainingTime = _drillTimerFlow
            ) {

                // On timeout the remaining time is forced to 0 and pauseDrill records the current
                // question's time. The timeout event is then emitted in its own coroutine.
                _drillTimerFlow.value = 0L
                pauseDrill()
                viewModelScope.launch {
                    _oneOffEvent.emit(TestMasteryOneOffEvent.DrillTimeOut)
                }
            }
            drillTimer.startTimer()
        }
    }

    private fun resumeDrill(updateDialogState: Boolean = false) {
        // Only user-driven pause and resume change pauseDialogStatus. Internal calls leave the dialog state
        // as it is.
        if (updateDialogState) _uiState.update { it.copy(pauseDialogStatus = false) }
        // Restarting from the stored remaining time means pause and resume continue the countdown
        // rather than resetting it.
        val remTime = _drillTimerFlow.value
        startQuizTimer(remTime)
        quesTimer.start()
    }

    private fun pauseDrill(updateDialogState: Boolean = false) {
        if (updateDialogState) _uiState.update { it.copy(pauseDialogStatus = true) }
        // Question time is recorded before the countdown stops; quesTimer is stopped inside
        // updateQuestionTime and restarted only by resumeDrill or onQuestionSeen.
        updateQuestionTime()
        drillTimer.stopTimer()
    }
}
