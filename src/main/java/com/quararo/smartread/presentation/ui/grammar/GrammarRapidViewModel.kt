/*
 * Drives a timed grammar drill: loadQuizData fetches or retakes a test, orders its questions and
 * starts at a saved position, and each question then runs a countdown that writes into timeFlow.
 * An answer or a timeout pauses the timer, records the time spent, updates the streak pair and,
 * after one second, moves on. Moving past the last question submits the test. State reaches the
 * screen through uiState, while navigation goes out through drillOneOffEvent.
 */
package com.quararo.smartread.presentation.ui.grammar

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import com.quararo.smartread.data.repository.GrammarRepository
import com.quararo.smartread.domain.entities.SrmDrillAnalysis
import com.quararo.smartread.domain.entities.SubmitDrillRequestData
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import com.quararo.smartread.presentation.ui.grammar.layout.GrammarRapidOneOffEvent
import com.quararo.smartread.presentation.ui.grammar.layout.GrammarRapidUiState
import com.quararo.smartread.utils.TestStatus
import com.quararo.smartread.utils.isCompleted

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus
import smk.smartkeeda.ui.util.update as updateList

@HiltViewModel
class GrammarRapidViewModel @Inject constructor(
    val repository: SmartReadRepository,
    val grammarRepository: GrammarRepository,
) : BaseViewModel() {
    private val _uiState = MutableStateFlow(GrammarRapidUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Created with no replay or buffer, so a navigation event emitted while nothing collects is
     * lost.
     */
    private val _oneOffEvent = MutableSharedFlow<GrammarRapidOneOffEvent>()
    val drillOneOffEvent = _oneOffEvent.asSharedFlow()

    private var quesTimer: EventTimer = EventTimer()
    /**
     * Stays empty until loadQuizData runs; a server submit returns early while it or utsr is
     * empty.
     */
    private var testId = ""
    private var utsr: String = ""
    /**
     * The timer writes the remaining time here, and updateQuestionTime reads it back to work out
     * the time spent.
     */
    val timeFlow = MutableStateFlow(0L)
    fun loadQuizData(args: GrammarQuizScreenArgs) {
        testId = args.testId
        utsr = args.utsr
        call(
            method = {
                when {
                    args.isReattempt -> repository.retakeSrmDrill(args.testId, args.utsr)
                    else -> repository.fetchTestDrillData(testId, utsr, false)
                }
            },
            onStart = {
                _uiState.update { it.copy(status = Status.Loading) }
            },
            onFailure = { throwable -> _uiState.update { it.copy(status = throwable.asStatus()) } },
        ) {
            val questions = it.vocabQues.map {
                // A reattempt clears earlier answers and times so every question starts fresh.
                val spentTime = if (args.isReattempt) 0L else it.spentTime
                val optSelected = if (args.isReattempt) OptionIndex.None else it.optSelected
                it.copy(
                    optionList = it.optionList.shuffled(),
                    optSelected = optSelected,
                    spentTime = spentTime
                )
            }.groupBy { it.isCompleted }
            // The grouped map is empty only when vocabQues itself is empty.
            if (questions.isEmpty()) _uiState.update {
                it.copy(
                    status = Status.Failure(
                        "No Question Found",
                        Error.OTHER
                    )
                )
            }
            else {
                // Completed questions keep their order and come first; pending ones follow in a
                // random order.
                val attemptedQues = questions[true].orEmpty()
                val attemptingQues = questions[false].orEmpty()
                _uiState.update { st ->
                    st.copy(
                        status = Status.Success,
                        isReattempt = args.isReattempt,
                        question = attemptedQues + attemptingQues.shuffled()
                    )
                }
                // Resumes at the saved currentVocab, or at 0 on a reattempt; an index at or past
                // the end submits at once.
                switchNewVocabQuestion(if (args.isReattempt.not()) it.currentVocab else 0)
            }
        }
    }

    /**
     * With no argument it advances by one from currentIndex.
     */
    private fun switchNewVocabQuestion(index: Int = uiState.value.currentIndex + 1) {
        viewModelScope.launch {
            // For example, with 10 questions, index 10 submits with TestStatus.SUBMIT instead of
            // showing a question.
            if (index >= uiState.value.question.size) submitTest(TestStatus.SUBMIT)
            else {
                _uiState.update { st -> st.copy(currentIndex = index, isTimeUp = false) }
                resumeDrill()
            }
        }
    }

    private fun getStreakMessage(level: Int): String {
        // Index 0 holds the message for a streak of -3
        val striklist = arrayOf(
            "Not again!",
            "Oops!",
            "Not quite!",
            "Time Over",
            "Exactly!",
            "Great job!",
            "That’s right",
            "Nice!",
            "Whoa!",
            "Superb!",
            "Amazing!",
            "Wow!",
            "Incredible!",
            "Awesome!",
            "Unbelievable!",
            "Fantastic!",
            "Stunning!",
            "Marvellous!",
            "Spectacular!",
            "Remarkable!",
            "Fabulous!",
            "Brilliant!",
            "Astounding!",
            "Magnificent!",
            "Epic!"
        )
        // The array covers levels -3 to 21. A level below -3 falls back to a random message for -1
        // to -3, and a level above 21 falls back to one for 6 to 21; both fallbacks land in range,
        // so the recursion ends.
        return striklist.getOrElse(level + 3) {
            if (level < 0) getStreakMessage(-(1..3).random()) else getStreakMessage((6..21).random())
        }
    }
    private fun updateStreak(isCorrect: Boolean, isTimeOut: Boolean = false) {
        viewModelScope.launch {
            _uiState.update { st ->
                val streakVal =
                    if (isTimeOut) 0 else if (isCorrect) st.streak.first.coerceAtLeast(0) + 1 else st.streak.first.coerceAtMost(
                        0
                    ) - 1
                st.copy(
                    streak = streakVal to getStreakMessage(streakVal)
                )
            }
        }
    }

    /**
     * A null option means the question timed out.
     */
    fun onVocabAnswerSelected(optionIndex: OptionIndex?) {
        viewModelScope.launch {
            pauseDrill()
            // An answer counts as correct only when the chosen index is OptionIndex.A.
            updateStreak(isCorrect = optionIndex == OptionIndex.A, isTimeOut = optionIndex == null)
            if (optionIndex == null) _uiState.update { st -> st.copy(isTimeUp = true) }
            else _uiState.update { st ->
                val question = st.getQuestion().copy(optSelected = optionIndex)
                st.copy(question = st.question.updateList(st.currentIndex,question))
            }
            // Keeps the result on screen for one second before the next question loads.
            delay(1000L)
            switchNewVocabQuestion()
        }
    }

    fun resumeDrill(updateDialogState: Boolean = false) {
        if (updateDialogState) _uiState.update { it.copy(pauseDialogStatus = false) }
        viewModelScope.launch(Dispatchers.Main) {
            val next = uiState.value.getQuestion()
            // Counts down only the time not yet used. For example, avgTime 30000 with spentTime
            // 18000 resumes from 12000.
            val remainingTime = next.avgTime - next.spentTime
            // onFinish checks that nothing was selected, so a timer that ends after an answer does
            // not also record a timeout.
            quesTimer.resetTimerFlow(remainingTime, 10L, remainingTime = timeFlow, onFinish = {
                if (uiState.value.getQuestion().optSelected == OptionIndex.None) {
                    timeFlow.value = 0
                    onVocabAnswerSelected(null)
                }
            })

            _uiState.update {
                it.copy(
                    timeFlow = timeFlow,
                )
            }
            quesTimer.startTimer()
        }
    }

    fun pauseDrill(updateDialogState: Boolean = false) {
        if (updateDialogState) _uiState.update { it.copy(pauseDialogStatus = true) }
        // Saves the time spent on the current question and stops its timer.
        updateQuestionTime()
    }

    private fun updateQuestionTime() {
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.update { st ->
                val spentTime = st.getQuestion().avgTime - timeFlow.value
                st.copy(
                    question = st.question.updateList(
                        st.currentIndex,
                        uiState.value.getQuestion().copy(spentTime = spentTime)
                    )
                )
            }
            quesTimer.stopTimer()
        }
    }

    /**
     * Sets the dialog to loading and pauses the drill first, so the current question's spent time
     * is saved before anything is counted or sent.
     */
    fun submitTest(status: TestStatus) {
        _uiState.update { it.copy(submitStatus = status, dialogStatus = Status.Loading) }
        pauseDrill()
        viewModelScope.launch {
            // A completed reattempt is scored on the device and never sent to the server. Skipped
            // means unanswered, and wrong means answered but not correct.
            if (uiState.value.isReattempt && status == TestStatus.SUBMIT) {
                val question = uiState.value.question
                val analysis = SrmDrillAnalysis(
                    timeTaken = question.sumOf { it.spentTime },
                    correct = question.count { it.isAnswerCorrect() },
                    wrong = question.count { !it.isAnswerCorrect() && it.isQuestionAnswered() },
                    skipped = question.count {it.isQuestionAnswered().not()},
                    ques = question.size,
                )
                _oneOffEvent.emit(GrammarRapidOneOffEvent.NavigateToResult(analysis))
            } else {
                if (testId.isEmpty() || utsr.isEmpty()) return@launch
                val drillQuesData = SubmitDrillRequestData(
                    testId = testId,
                    utsr = utsr,
                    currentVocab = uiState.value.currentIndex,
                    status = status.apiValue,
                    vocabQuestions = uiState.value.question.toList()
                )
                call(
                    { grammarRepository.submitGrammarDrill(drillQuesData) },
                    onFailure = { th -> _uiState.update { it.copy(dialogStatus = th.asStatus()) } }
                ) {
                    // After a successful upload, a submit opens the result screen with no local
                    // analysis; any other status navigates back.
                    if (status == TestStatus.SUBMIT) _oneOffEvent.emit(
                        GrammarRapidOneOffEvent.NavigateToResult(
                            null
                        )
                    )
                    else _oneOffEvent.emit(GrammarRapidOneOffEvent.NavigateUp)
                }
            }
        }
    }
}
