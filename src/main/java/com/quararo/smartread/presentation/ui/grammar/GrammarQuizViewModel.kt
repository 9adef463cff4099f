/*
 * Runs a grammar drill. It loads a user's test data, splits the vocab items into fixed-size tests,
 * and moves through each test's Vocab study section and then its VocabQuiz question section. Along
 * the way it times each question, tracks an answer streak and progress, and finally submits the
 * results. Data flows from loadQuizData through mapTest into the shared GrammarQuizUiState.
 * onStartSection, switchNewVocabQuestion, onVocabAnswerSelected and onCompleteSection then change
 * that state in turn, and submitTest ends the drill. loadQuizData must run first, because
 * submitTest needs the testId and utsr values it stores.
 */
package com.quararo.smartread.presentation.ui.grammar

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.quararo.smartread.data.repository.GrammarRepository
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.domain.entities.SubmitDrillRequestData
import com.quararo.smartread.domain.entities.TestDataNewModel
import com.quararo.smartread.domain.entities.UserTestData
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.utils.getRandomUnSolvedQues
import com.quararo.smartread.utils.TestStatus
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.shared.util.safeDivide
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

@HiltViewModel
class GrammarQuizViewModel @Inject constructor(
    private val repository: SmartReadRepository,
    private val grammarRepository: GrammarRepository,
) : BaseViewModel() {

    /**
     * Single source of truth for the screen; every change goes through update, so each step reads
     * the latest copy.
     */
    private val _uiState: MutableStateFlow<GrammarQuizUiState> =
        MutableStateFlow(GrammarQuizUiState())
    val uiState: StateFlow<GrammarQuizUiState> = _uiState.asStateFlow()

    /**
     * Created with no replay, so a NavigateUp emitted while nothing is collecting is not kept for
     * later collectors.
     */
    private val _oneOffEvent: MutableSharedFlow<GrammarQuizOneOffEvent> = MutableSharedFlow()
    val drillOneOffEvent: SharedFlow<GrammarQuizOneOffEvent> = _oneOffEvent.asSharedFlow()
    /**
     * Started when a quiz question becomes active; updateQuestionTime stops it and adds the
     * elapsed time to that question's spentTime.
     */
    private var quesTimer: StaticEventTimer = StaticEventTimer()

    /**
     * Both are filled by loadQuizData; submitTest returns without sending anything while either is
     * empty.
     */
    private var testId: String = ""
    private var utsr: String = ""

    fun loadQuizData(args: GrammarQuizScreenArgs) {
        testId = args.testId
        utsr = args.utsr
        // The four lambdas passed to call act as the request, the loading handler, the failure
        // handler and the success handler, in that order.
        call(
            {
                repository.fetchTestDrillData(
                    testId,
                    utsr,
                    args.isReattempt
                )
            },
            {
                _uiState.update {
                    it.copy(status = Status.Loading)
                }
            },
            { failure ->
                _uiState.update {
                    it.copy(status = failure.asStatus())
                }
            },
            { userTestData: UserTestData ->
                val tests = userTestData.mapTest(
                    userTestData.vocabCount,
                    args.isReattempt,
                )
                // The server's currentVocab is used as the starting test index unless the resume
                // logic below picks another one.
                var currentTestIndex = userTestData.currentVocab
                var initialSection: DrillSection = DrillSection.Vocab
                if (args.status != TestStatus.START) {
                    // Resume at the first test that still has an important question not answered correctly
                    val index = tests.values.indexOfFirst {
                        val incorrectImportantQues = it.vocabQues.filter { q -> q.isImportant }
                        incorrectImportantQues.isNotEmpty() && incorrectImportantQues.any { !it.isAnswerCorrect() }
                    }
                    // indexOfFirst gives -1 when every important question is already correct, and
                    // the server index is kept in that case.
                    if (currentTestIndex != index && index != -1) {
                        currentTestIndex = index
                    }
                    // If the chosen index has no test, the result is null and the drill opens on
                    // the Vocab section; if any important question has recorded time, the study
                    // step is skipped.
                    val incorrectImportantQues = tests.get(currentTestIndex)?.vocabQues
                        ?.filter { q -> q.isImportant }
                    val alreadyAttempted = incorrectImportantQues?.any { it.spentTime > 0L }
                    if (alreadyAttempted != null) {
                        if (alreadyAttempted) {
                            initialSection = DrillSection.VocabQuiz
                        }
                    }
                }
                // This check runs after the resume logic; with no vocab or no tests the screen
                // shows a failure and no section is started.
                if (userTestData.vocab.isEmpty() || tests.isEmpty()) {
                    _uiState.update {
                        it.copy(
                            status = Status.Failure("No Question Found", Error.OTHER)
                        )
                    }
                    return@call
                }
                _uiState.update {
                    it.copy(
                        tests = tests,
                        currentTestIndex = currentTestIndex,
                        isReattempt = args.isReattempt
                    )
                }
                // May submit straight away when every question is already correct on a first
                // attempt.
                onStartSection(initialSection)
            }
        )
    }

    /**
     * Keys run from 0 to the chunk count minus one, and each holds one slice of vocab and the
     * questions tied to it.
     */
    private fun UserTestData.mapTest(testCount: Int, isReAttempt: Boolean): Map<Int, TestDataNewModel> {
        val mapResult = HashMap<Int, TestDataNewModel>()

        // The number of chunks is rounded up to a whole number. For example, 10 vocab items
        // with testCount 4 give 2.5, which rounds to 3 chunks: [0,4), [4,8) and [8,10).
        val totalSubset = ceil(vocab.size.safeDivide(testCount)).toInt()
        for (i in 0 until totalSubset) {
            val startIndex = i * testCount
            var endIndex = startIndex + testCount
            if (endIndex > vocab.size)
                endIndex = vocab.size
            val vocab: List<VocabModel> = vocab.subList(startIndex, endIndex)
            // Each question goes to the chunk whose vocab id matches its masterId; a question
            // whose masterId matches no vocab is dropped.
            val vocabQues: List<Question> = vocabQues.filter { question ->
                vocab.any { it.id == question.masterId }
            }.map {
                // On a reattempt, answers and times are cleared so the quiz starts fresh;
                // otherwise the stored answer and time are kept.
                it.copy(
                    optSelected = when {
                        it.optSelected == OptionIndex.None
                                || isReAttempt -> OptionIndex.None

                        else -> it.optSelected
                    },
                    spentTime = if (isReAttempt) 0L else it.spentTime,
                )
            }

            val test = TestDataNewModel(vocab = vocab, vocabQues = vocabQues)

            mapResult[i ] = test
        }
        return mapResult
    }


    /**
     * Each test counts once for its study screen and each question counts once. For example, 3
     * tests with 4 questions each give a total of 15; at index 1 with 5 correct answers, 2 + 5 =
     * 7, so progress is 7/15, about 0.47.
     */
    fun updateProgress() {
        val totalQues = uiState.value.tests.size + uiState.value.tests.values.sumOf { test ->
            test.vocabQues.size
        }
        val attemptedQues = uiState.value.currentTestIndex + 1 + uiState.value.tests.values.sumOf {
            test -> test.vocabQues.count { it.isAnswerCorrect() }
        }
        val progress = (attemptedQues.safeDivide(totalQues)).toFloat()
        _uiState.update {
            it.copy(progress = progress )
        }
    }

    /**
     * A positive value counts correct answers in a row and a negative value counts wrong ones;
     * switching direction restarts at ±1. For example, a streak of -2 followed by a correct answer
     * becomes coerceAtLeast(0) = 0, then 1.
     */
    private fun updateStreak(isCorrect: Boolean) {
        _uiState.update {
            val streakValue = if (isCorrect) it.streak.first.coerceAtLeast(0).inc()
            else it.streak.first.coerceAtMost(0).dec()
            val streakMessage = getStreakMessage(streakValue)
            it.copy(
                streak = Pair(streakValue, streakMessage),
            )
        }
    }

    /**
     * Values from -3 to 22 have fixed messages. Past that range, a random value from the table is
     * used: -1 to -3 below it, 6 to 21 above it. These values are all in the table, so the
     * recursion stops after one call.
     */
    private fun getStreakMessage(streak: Int): String {
        return when (streak) {
            0 -> ""
            1 -> "Exactly!"
            2 -> "Great job!"
            3 -> "Three in row"
            4 -> "That’s right"
            5 -> "Five in row"
            6 -> "Nice!"
            7 -> "Superb!"
            8 -> "Amazing!"
            9 -> "Wow!"
            10 -> "Incredible!"
            11 -> "Awesome!"
            12 -> "Unbelievable!"
            13 -> "Fantastic!"
            14 -> "Stunning!"
            15 -> "Marvellous!"
            16 -> "Spectacular!"
            17 -> "Remarkable!"
            18 -> "Fabulous!"
            19 -> "Brilliant!"
            20 -> "Astounding!"
            21 -> "Magnificent!"
            22 -> "Epic!"
            -1 -> "Not quite!"
            -2 -> "Oops!"
            -3 -> "Not again!"
            else -> if (streak < 0)
                getStreakMessage(-(1..3).random()) else
                getStreakMessage((6..21).random())
        }
    }

    fun onVocabAnswerSelected(optionIndex: OptionIndex) {
        viewModelScope.launch {
            // Runs before the answer is stored, while the question still counts as unanswered, so
            // the timer's time is credited to it.
            pauseDrill()
            val vocabQues = uiState.value.getVocabQues().let {
                // noOfAttempt rises only on a wrong choice, so it counts the failed attempts.
                val noOfAttempt = if (optionIndex == it.optRight) it.noOfAttempt else it.noOfAttempt + 1
                it.copy(
                    optSelected = optionIndex,
                    noOfAttempt = noOfAttempt,
                )
            }
            // The streak is updated from the chosen option before the question is written back
            // into the tests.
            updateStreak(optionIndex == vocabQues.optRight)

            _uiState.update {
                it.copy(
                    tests = it.updatedVocabQues(vocabQues)
                )
            }
            updateProgress()
        }
    }

    /**
     * Sets submitStatus to Loading at once. If testId or utsr is empty, the coroutine returns and
     * the status stays Loading.
     */
    fun submitTest(testStatus: TestStatus) {
        _uiState.update {
            it.copy(
                submitStatus = Status.Loading,
                submitTestStatus = testStatus,
            )
        }
        // Passing false stops the question timer without opening the pause dialog.
        pauseDrill(false)
        viewModelScope.launch {
            if (!uiState.value.isReattempt) {
                val currentVocab = uiState.value.currentTestIndex
                if (testId.isEmpty() || utsr.isEmpty())
                    return@launch
                // The tests are flattened back into single vocab and question lists; the passage
                // fields are sent empty.
                val data = SubmitDrillRequestData(
                    testId = testId,
                    utsr = utsr,
                    status = testStatus.apiValue,
                    currentVocab = currentVocab,
                    passages = emptyList(),
                    vocab = uiState.value.tests.flatMap {
                        it.value.vocab
                    },
                    vocabQuestions = uiState.value.tests.flatMap {
                        it.value.vocabQues
                    },
                    passageQuestions = emptyList(),
                    currentPassage = 0
                )
                call(
                    {
                        grammarRepository.submitGrammarDrill(data)
                    },
                    onSuccess = {
                        _oneOffEvent.emit(GrammarQuizOneOffEvent.NavigateUp)
                    },
                    onFailure = { failure ->
                        _uiState.update { it.copy(submitStatus = failure.asStatus()) }
                    }
                )
            } else {
                // A reattempt is never sent to the server; the screen just closes.
                _oneOffEvent.emit(GrammarQuizOneOffEvent.NavigateUp)
            }
        }
    }

    /**
     * Chooses a random unsolved question from the current test. If none is left, it returns before
     * resumeDrill, so the timer stays stopped.
     */
    fun switchNewVocabQuestion() {
        viewModelScope.launch {
            val vocabs = uiState.value.currentTest.vocab
            val vocabQues = uiState.value.currentTest.vocabQues.filter { question ->
                vocabs.any { it.id == question.masterId }
            }
            val question = vocabQues.getRandomUnSolvedQues()
                ?: return@launch
            // The first value is a counter that rises each time, so the state changes even when
            // the same quesId is drawn again.
            val currentQuesId = Pair(uiState.value.currentQuesId.first + 1, question.quesId)
            // The selection is cleared and the options are shuffled, so a question the user
            // answered wrong appears unanswered in a new order. isNewQuestion is true when it was
            // never answered or has no failed attempts.
            val nextQuestion = question.copy(
                optSelected = OptionIndex.None,
                optionList = question.optionList.shuffled(),
                isNewQuestion = question.optSelected == OptionIndex.None
                        || question.noOfAttempt == 0
            )
            _uiState.update {
                it.copy(
                    tests = it.updatedVocabQues(nextQuestion)
                )
            }
            _uiState.update {
                it.copy(
                    currentQuesId = currentQuesId
                )
            }
            // Runs after the new question is in state, so the guard in resumeDrill checks the new
            // question.
            resumeDrill()
        }
    }

    fun resumeDrill(updateDialogState: Boolean = false) {
        if (updateDialogState)
            _uiState.update {
                it.copy(
                    pauseDialogState = false
                )
            }
        // The timer runs only in the quiz section, only on a first attempt, and only while the
        // current question is unanswered.
        if (uiState.value.currentSection == DrillSection.VocabQuiz && !uiState.value.isReattempt && !uiState.value.getVocabQues().isQuestionAnswered()) {
            quesTimer.start()
        }
    }

    fun pauseDrill(updateDialogState: Boolean = false) {
        if (updateDialogState)
            _uiState.update {
                it.copy(
                    pauseDialogState = true
                )
            }
        // Same guard as resumeDrill, so time is recorded only for a question that was being timed.
        if (uiState.value.currentSection == DrillSection.VocabQuiz && !uiState.value.isReattempt && !uiState.value.getVocabQues().isQuestionAnswered()) {
            updateQuestionTime()
        }
    }
    /**
     * Adds the timer's elapsed time to the question whose quesId matches currentQuesId.second in
     * the current test; a null result from the timer leaves the test unchanged.
     */
    private fun updateQuestionTime() {
        if (uiState.value.currentSection == DrillSection.VocabQuiz) {
            updateTest { state, test ->
                val spentTime = quesTimer.stopAndGetElapsedTime()
                return@updateTest if (spentTime != null) {
                    test.copy(
                        vocabQues = test.vocabQues.map {
                            if (it.quesId == state.currentQuesId.second) {
                                it.copy(
                                    spentTime = it.spentTime + spentTime
                                )
                            } else it
                        }
                    )
                } else {
                    test
                }
            }
        }
    }

    /**
     * Applies action only to the entry whose key equals currentTestIndex; all other tests are
     * returned unchanged.
     */
    private fun updateTest(action : (state : GrammarQuizUiState, test : TestDataNewModel) -> TestDataNewModel) {
        _uiState.update { state ->
            state.copy(
                tests = state.tests.mapValues { entry ->
                    if (entry.key == state.currentTestIndex) {
                        action(
                            state, entry.value,
                        )
                    } else {
                        entry.value
                    }
                }
            )
        }
    }

    private fun onStartSection(section: DrillSection) {
        viewModelScope.launch {
            // Shared short-circuit with onCompleteSection: when every question is correct on a
            // first attempt, the drill is submitted instead of showing a section.
            if (isAllCorrect() && !uiState.value.isReattempt) {
                _uiState.update { it.copy(status = Status.Success) }
                submitTest(TestStatus.SUBMIT)
                return@launch
            }
            when (section) {
                DrillSection.Vocab -> {}
                // The question is picked before currentSection is set below.
                DrillSection.VocabQuiz -> switchNewVocabQuestion()
                else -> {}
            }
            _uiState.update {
                it.copy(
                    currentSection = section,
                )
            }
            // Only the first start after loading moves status from Loading to Success; later
            // starts leave status alone.
            if (uiState.value.status == Status.Loading)
                _uiState.update { it.copy(status = Status.Success) }
            updateProgress()
        }
    }

    /**
     * True when there are no questions at all, which counts as all correct.
     */
    fun isAllCorrect() = uiState.value.tests.values.flatMap {
        it.vocabQues
    }.run {
        if (isEmpty()) true
        else all { it.isAnswerCorrect() }
    }

    /**
     * If no passage question in the current test has the id, nothing changes.
     */
    fun onPassageAnswerSelected(
        id: String,
        optionIndex: OptionIndex,
    ) {
        viewModelScope.launch {
            val vocabQues =
                uiState.value.currentTest.passageQues.firstOrNull { it.quesId == id }
            vocabQues?.let { vq ->
                _uiState.update {
                    it.copy(
                        tests = it.updatedPassageQues(
                            vq.copy(
                                optSelected = optionIndex,
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Time so far goes to the question named by currentQuesId before the passage index moves; then
     * timing restarts.
     */
    fun onQuestionSeen(index: Int) {
        updateQuestionTime()
        updatePassageQuesIndex(index)
        quesTimer.start()
    }

    /**
     * Requires the current test to have a passage, because passage is dereferenced with !!.
     */
    private fun updatePassageQuesIndex(index: Int) {
        updateTest { _, test ->
            test.copy(
                passage = test.passage!!.copy(
                    currentQuestions = index
                )
            )
        }

    }

    fun onCompleteSection(section: DrillSection) {
        viewModelScope.launch {
            if (isAllCorrect() && !uiState.value.isReattempt) {
                _uiState.update { it.copy(status = Status.Success) }
                submitTest(TestStatus.SUBMIT)
                return@launch
            }
            when (section) {
                DrillSection.Vocab -> {
                    // Only important vocab has quiz questions to show, so without any the quiz
                    // section is skipped.
                    val isVocabQues = uiState.value.currentTest.vocab.any { it.isImportant == true }
                    if (isVocabQues) {
                        onStartSection(DrillSection.VocabQuiz)
                    } else {
                        if (uiState.value.isLastTest) {
                            if (uiState.value.isReattempt) {
                                _oneOffEvent.emit(GrammarQuizOneOffEvent.NavigateUp)
                            } else
                                submitTest(TestStatus.SUBMIT)
                        } else {
                            // The section is cleared, the index changes 250 ms later, and Vocab is
                            // shown after another 250 ms, so the UI passes through an empty
                            // section state between tests.
                            _uiState.update {
                                it.copy(
                                    currentSection = DrillSection.None
                                )
                            }
                            delay(250)
                            _uiState.update {
                                it.copy(
                                    currentTestIndex = it.currentTestIndex + 1,
                                )
                            }
                            delay(250)
                            _uiState.update {
                                it.copy(
                                    currentSection = DrillSection.Vocab,
                                )
                            }
                        }
                    }
                }

                DrillSection.VocabQuiz -> {
                    // After a quiz, the next test opens on its Vocab section in one update, with
                    // no delay.
                    if (!uiState.value.isLastTest) {
                        _uiState.update {
                            it.copy(
                                currentTestIndex = it.currentTestIndex + 1,
                                currentSection = DrillSection.Vocab
                            )
                        }
                    } else {
                        if (uiState.value.isReattempt) {
                            _oneOffEvent.emit(GrammarQuizOneOffEvent.NavigateUp)
                        } else {
                            submitTest(TestStatus.SUBMIT)
                        }
                    }
                }

                else -> {}
            }
            // Runs after every branch, including the final submit.
            updateProgress()
        }
    }
}
