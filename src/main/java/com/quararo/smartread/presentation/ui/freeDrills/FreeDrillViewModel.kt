/*
 * Runs a vocabulary drill screen. It loads a user's test from the repository, splits its words and
 * word questions into numbered tests, and moves the learner between a word-study section and a
 * quiz section for the current test. All screen data lives in one DrillUiState held in a state
 * flow and replaced through copy on every change, while navigation and solution prompts go out
 * through a separate shared flow of one-off events. fetchQuizData must run first: it fills the
 * tests map and opens a section, after which the answer, pause, resume and section-complete calls
 * act on the test that currentTestIndex points at. Time on a quiz question is measured by a timer
 * started on resume and added to that question's spentTime on pause.
 */
package com.quararo.smartread.presentation.ui.freeDrills

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.domain.entities.SubmitDrillRequestData
import com.quararo.smartread.domain.entities.TestDataNewModel
import com.quararo.smartread.domain.entities.UserTestData
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import com.quararo.smartread.presentation.ui.caPro.CaQuizArgs
import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.presentation.ui.drill.DrillUiState
import com.quararo.smartread.utils.TestStatus
import com.quararo.smartread.utils.getRandomUnSolvedQues
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.shared.util.safeDivide
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

/**
 * Hilt builds this view model with the repository injected; every network call goes through the
 * inherited call helper with start, failure and success callbacks.
 */
@HiltViewModel
class FreeDrillViewModel @Inject constructor(
    internal val repository: SmartReadRepository,
): BaseViewModel() {

    /**
     * Kept internal rather than private so other code in the module can write screen state;
     * uiState is the read-only view the screen collects.
     */
    internal val _uiState: MutableStateFlow<DrillUiState> =
        MutableStateFlow(DrillUiState())
    val uiState: StateFlow<DrillUiState> = _uiState.asStateFlow()

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is dropped
     * rather than kept for a later collector.
     */
    internal val _oneOffEvent = MutableSharedFlow<DrillMainOneOffEvent>()
    val drillOneOffEvent: SharedFlow<DrillMainOneOffEvent> = _oneOffEvent.asSharedFlow()

    /**
     * Passed into the state as timeFlow by fetchQuizData; nothing shown here changes it after it
     * starts at 0.
     */
    private val _drillTimerFlow = MutableStateFlow(0L)
    /**
     * Started in resumeDrill and stopped in updateQuestionTime; the elapsed amount is added to the
     * spentTime of the question currently shown in the quiz.
     */
    private var quesTimer: StaticEventTimer = StaticEventTimer()

    /**
     * Set on every successful fetch; submitTest takes testId and utsr from it and sends nothing
     * while it is null.
     */
    internal var userTestData: UserTestData? = null
    /**
     * Stays empty until a fetch succeeds with questions, and reportQuestion sends it as it stands.
     */
    private var drillId: String = ""


    /**
     * Loads the drill for args, then chooses both the test index and the section to open. onStart
     * marks the screen Loading and records the reattempt flag before the request goes out, and a
     * failure replaces mainStatus with the failure's status.
     */
    fun fetchQuizData(args: CaQuizArgs) {
        call(
            method = {
                repository.fetchTestDrillData(
                    testId = args.testId,
                    utsr = args.utsr,
                    isReAttempt = args.isReAttempt
                )
            },
            onStart = {
                _uiState.update {
                    it.copy(
                        mainStatus = Status.Loading,
                        isReattempt = args.isReAttempt
                    )
                }
            },
            onFailure = { failure ->
                _uiState.update { it.copy(mainStatus = failure.asStatus()) }
            },
            onSuccess = { response ->

                userTestData = response
                val testData = mapTests(
                    userTestData = response,
                    resetOpt = args.isReAttempt
                )
                var vocabCurrentQuiz = response.currentVocab

                val vocabSection = when {
                    // When resuming (status other than START), the server's currentVocab is
                    // overridden by the first test that still has an important question not
                    // answered correctly. For example, if tests 0 and 1 are fully correct and test
                    // 2 has one wrong important question, the index becomes 2 even when the server
                    // says 1.
                    args.status != TestStatus.START -> {
                        var tempVocabCurrentQuiz = -1
                        // The index here is the position in the map's values, which matches the
                        // key only when keys run 0, 1, 2 in order.
                        testData.values.forEachIndexed { index ,td ->
                            val importantVocab = td.vocabQues.filter { it.isImportant }
                            if(tempVocabCurrentQuiz == -1 && importantVocab.isNotEmpty() && importantVocab.any { !it.isAnswerCorrect() }){
                                tempVocabCurrentQuiz = index
                            }
                        }

                        // With no unfinished test found, the server's index is kept as is.
                        if(tempVocabCurrentQuiz != -1 && vocabCurrentQuiz != tempVocabCurrentQuiz)
                            vocabCurrentQuiz = tempVocabCurrentQuiz

                        // A test with no important questions, or one where none has recorded
                        // spentTime, reopens at word study. Once any important question has time
                        // above 0, the learner resumes in the quiz. A missing key gives null,
                        // which also counts as empty and leads to Vocab.
                        val vocabSection  = when {
                            testData[vocabCurrentQuiz]?.vocabQues?.filter { it.isImportant }
                                .isNullOrEmpty() -> DrillSection.Vocab
                            testData[vocabCurrentQuiz]?.vocabQues?.filter { it.isImportant }?.any { it.spentTime > 0 } != true -> DrillSection.Vocab
                            else -> DrillSection.VocabQuiz
                        }
                        vocabSection
                    }
                    else -> DrillSection.Vocab
                }
                if (
                    response.vocabQues.isEmpty() ||
                    response.vocab.isEmpty() ||
                    testData.isEmpty()
                ) {
                    // If the word list, the question list or the mapped tests are empty, the load
                    // ends as a failure before drillId or the tests are stored, so no section is
                    // ever started.
                    _uiState.update {
                        it.copy(
                            mainStatus = Status.Failure(
                                "No Question Found",
                                smk.smartkeeda.shared.util.Error.OTHER
                            )
                        )
                    }
                    // Leaves only the success callback; the state keeps the failure status set
                    // just above.
                    return@call
                }
                drillId = args.testId

                _uiState.update {
                    // Stores the possibly overridden index and replaces the whole tests map, so
                    // startSection reads the new data.
                    it.copy(
                        currentTestIndex = vocabCurrentQuiz,
                        timeFlow = _drillTimerFlow,
                        isReattempt = args.isReAttempt,
                        tests = testData,
                    )
                }
                startSection(vocabSection)
            }
        )
    }

    /**
     * Builds the map from test index to test. Without passages, every word and question goes into
     * a single test at key 0, and resetOpt clears both the selection and spentTime. With passages,
     * each passage gets its own entry at its list position.
     */
    private fun mapTests(
        userTestData: UserTestData,
        resetOpt: Boolean = false,
    ): Map<Int, TestDataNewModel> {
        fun getNonImpTests(): Map<Int, TestDataNewModel> {
            val mappedTestData = hashMapOf<Int, TestDataNewModel>()
            val vocabQues = userTestData.vocabQues.map {
                it.copy(
                    optSelected = if (resetOpt) OptionIndex.None else it.optSelected,
                    spentTime = if (resetOpt) 0 else it.spentTime
                )
            }
            val newTestData = TestDataNewModel(
                vocab = userTestData.vocab,
                vocabQues = vocabQues
            )
            mappedTestData[0] = newTestData
            return mappedTestData
        }

        if (userTestData.passages.isEmpty()) {
            return getNonImpTests()
        }

        val mappedTestData = hashMapOf<Int, TestDataNewModel>()
        // Each passage test takes the words whose passageId matches, the word questions whose
        // masterId is one of those words, and the passage questions whose masterId is the passage
        // id. For example, a passage with words W1 and W2 receives only questions mastered by W1
        // or W2.
        userTestData.passages.forEachIndexed { quizIndex, passage ->
            val vocab = userTestData.vocab.filter { it.passageId == passage.id }
            val vocabQues = mutableListOf<Question>()
            val standardQues = userTestData.passageQuestion.filter { it.masterId == passage.id }

            userTestData.vocabQues.forEach { ques ->
                val vocabModel = vocab.find { vocabModel -> vocabModel.id == ques.masterId }
                // In this branch resetOpt clears optSelected only; spentTime is copied unchanged.
                val newQues = ques.copy(
                    optSelected = if (resetOpt) OptionIndex.None else ques.optSelected
                )
                // A question whose word is not in this passage is skipped, so a question tied to
                // no passage's word ends up in no test.
                if (vocabModel != null)
                    vocabQues.add(newQues)
            }
            // Options are reshuffled on every mapTests run, so their order can differ between
            // loads.
            val standardQuesVariant = standardQues.map {
                val shuffledOptionList = it.optionList.shuffled()
                it.copy(
                    optionList = shuffledOptionList
                )
            }


            val newTestData = TestDataNewModel(
                passage = passage,
                passageQues = standardQuesVariant,
                vocab = vocab,
                vocabQues = vocabQues
            )

            mappedTestData[quizIndex] = newTestData
        }

        return mappedTestData
    }

    private fun retakeTests(
        userTestData: UserTestData,
        maxQuestionPerTest: Int
    ): Map<Int, TestDataNewModel> {
        val mappedTestData = hashMapOf<Int, TestDataNewModel>()
        val importantVocab = userTestData.vocab.filter { it.isImportant }

        // Chunks important words into tests; with 10 words and 4 per test, 10 / 4 = 2.5 rounds up to
        // 3 tests, covering 0-4, 4-8 and 8-10.
        val noOfTest = ceil(safeDivide(importantVocab.size, maxQuestionPerTest)).roundToInt()

        repeat(noOfTest) { index ->
            val fromIndex = index * maxQuestionPerTest

            val toIndex =  importantVocab.size.coerceAtMost(fromIndex + maxQuestionPerTest)

            val vocab = importantVocab.subList(fromIndex, toIndex)
            val vocabQues = userTestData.vocabQues.filter { ques->
                vocab.any { it.id == ques.masterId }
            }.map { ques ->
                ques.copy(
                    spentTime = 0,
                    isImportant = importantVocab.any { it.id == ques.masterId }
                )
            }

            val newTestData = TestDataNewModel(
                vocab = vocab,
                vocabQues = vocabQues
            )
            mappedTestData[index] = newTestData
        }

        return mappedTestData
    }

    /**
     * Runs in a coroutine. If every important question is already correct and this is not a
     * reattempt, it marks success and submits instead of opening the section. Otherwise it sets
     * the section, choosing a quiz question first when the section is VocabQuiz.
     */
    private fun startSection(section: DrillSection) {
        viewModelScope.launch {
            if (isAllCorrect() && !uiState.value.isReattempt) {
                _uiState.update {
                    it.copy(mainStatus = Status.Success)
                }
                submitTest(TestStatus.SUBMIT)
            } else {
                if (section == DrillSection.VocabQuiz) {
                    switchNewVocabQuestion()
                }
                _uiState.update {
                    it.copy(
                        currentSection = section
                    )
                }
                // Only the load's onStart sets Loading, so this clears the first spinner once a
                // section is shown and leaves mainStatus alone on later calls.
                if (uiState.value.mainStatus == Status.Loading)
                    _uiState.update {
                        it.copy(mainStatus = Status.Success)
                    }

            }
        }
    }


    /**
     * Flattens the important questions of all tests. all() is true on an empty list, so a drill
     * with no important questions counts as all correct, and startSection then submits at once
     * unless it is a reattempt.
     */
    fun isAllCorrect(): Boolean {
        return uiState.value.tests.values.map { it.vocabQues }
            .flatten()
            .filter { it.isImportant }
            .all {
                it.isAnswerCorrect()
            }
    }

    /**
     * Picks the next quiz question among the current test's questions whose word is marked
     * important. When getRandomUnSolvedQues returns null, the state and the timer are left
     * untouched.
     */
    fun switchNewVocabQuestion() {
        viewModelScope.launch {
            val currentImpVocabIds = uiState.value.currentTest.vocab.filter { it.isImportant }
            val currentImpVocabQues =
                uiState.value.currentTest.vocabQues.filter { ques ->
                    currentImpVocabIds.any { vocab ->
                        vocab.id == ques.masterId
                    }
                }
            val vocabQues = currentImpVocabQues.getRandomUnSolvedQues() ?: return@launch
            // The chosen question gets shuffled options and a cleared selection. It is flagged new
            // when it was never selected or has no attempts.
            val currentNewQuestion = vocabQues.copy(
                optionList = vocabQues.optionList.shuffled(),
                optSelected = OptionIndex.None,
                isNewQuestion = vocabQues.optSelected == OptionIndex.None || vocabQues.noOfAttempt == 0
            )
            // The first value counts switches, so picking the same question twice in a row still
            // yields a new pair. The second value is the id that updateQuestionTime and the answer
            // handlers match against.
            val newValue = Pair(uiState.value.vocabCurrentQuesId.first + 1, currentNewQuestion.quesId)

            _uiState.update {
                it.copy(
                    tests = it.updatedVocabQues(currentNewQuestion),
                )
            }
            _uiState.update {
                it.copy(
                    vocabCurrentQuesId = newValue,
                )
            }
            // Restarts the timer for the freshly shown question, subject to resumeDrill's checks.
            resumeDrill()
        }

    }

    /**
     * Starts the timer only outside reattempts, in the quiz, while the shown question is
     * unanswered. pauseDrill checks the same condition, so each stop pairs with a start. Passing
     * true also closes the pause dialog.
     */
    fun resumeDrill(updateDialogState: Boolean = false) {
        if (updateDialogState) {
            _uiState.update { it.copy(pauseDialogState = false) }
        }
        if (!uiState.value.isReattempt && uiState.value.currentSection == DrillSection.VocabQuiz && !uiState.value.getVocabQues().isQuestionAnswered()) {
            quesTimer.start()
        }
    }


    /**
     * Marks submit Loading with the chosen status, then pauses so the current question's time is
     * added before the tests are read. The request carries every test's words and questions
     * flattened, the current test index as currentVocab, and empty passage data with
     * currentPassage 0. Without userTestData the coroutine returns before any request.
     */
    fun submitTest(
        testStatus: TestStatus,
    ) {
        _uiState.update {
            it.copy(
                submitStatus = Status.Loading,
                submitTestStatus = testStatus
            )
        }
        pauseDrill()
        viewModelScope.launch {
            val currentTest = uiState.value.currentTestIndex

            val param = SubmitDrillRequestData(
                testId = userTestData?.testId ?: return@launch,
                utsr = userTestData?.utsr ?: return@launch,
                currentPassage = 0,
                currentVocab = currentTest,
                status = testStatus.apiValue,
                passages = emptyList(),
                vocab = uiState.value.tests.values.map { it.vocab }.flatten(),
                vocabQuestions = uiState.value.tests.values.map { it.vocabQues }.flatten(),
                passageQuestions = emptyList(),
            )
            call(
                method = {
                    submitDrillRequest(this@FreeDrillViewModel, param)
                },
                onFailure = { failure ->
                    applySubmitFailure(this@FreeDrillViewModel, failure)
                },
                onSuccess = {
                    navigateAfterSubmit(this@FreeDrillViewModel, testStatus)
                }
            )
        }
    }

    /**
     * Passing true opens the pause dialog. Time is captured only under the same condition
     * resumeDrill uses to start the timer.
     */
    fun pauseDrill(updateDialogState: Boolean = false) {
        if (updateDialogState) {
            _uiState.update {
                it.copy(
                    pauseDialogState = true
                )
            }
        }
        if (!uiState.value.isReattempt && uiState.value.currentSection == DrillSection.VocabQuiz && !uiState.value.getVocabQues().isQuestionAnswered()) {
            updateQuestionTime()
        }
    }

    /**
     * Adds the timer's elapsed amount to the question whose quesId matches
     * vocabCurrentQuesId.second. For example, a spentTime of 12 plus an elapsed 5 becomes 17. A
     * null reading leaves the test unchanged.
     */
    private fun updateQuestionTime() {
        if (uiState.value.currentSection == DrillSection.VocabQuiz) {
            updateTest { uiState, testDataNewModel ->
                val vocabTimeStamp = quesTimer.stopAndGetElapsedTime() ?: return@updateTest testDataNewModel
                val vocabQuesList = testDataNewModel.vocabQues.map {
                    when (it.quesId) {
                        uiState.vocabCurrentQuesId.second -> {
                            it.copy(
                                spentTime = it.spentTime + vocabTimeStamp
                            )
                        }

                        else -> it
                    }
                }
                testDataNewModel.copy(
                    vocabQues = vocabQuesList
                )
            }
        }
    }


    /**
     * Applies block only to the entry at currentTestIndex, inside one state update, so the block
     * reads the same state it modifies. If no key matches, tests are copied unchanged.
     */
    private fun updateTest(block: (uiState: DrillUiState, moDel: TestDataNewModel) -> TestDataNewModel) {
        _uiState.update {
            val currentUiState = it
            val newTest = it.tests.mapValues { item ->
                when (item.key) {
                    currentUiState.currentTestIndex -> {
                        val newItem = block(currentUiState, item.value)
                        newItem
                    }

                    else -> item.value
                }
            }
            it.copy(
                tests = newTest
            )
        }
    }

    /**
     * First repeats startSection's check and submits once everything important is correct. After
     * word study, it goes to the quiz when the current test has an important word. If it does not
     * and this is the last test, it goes home on a reattempt or submits otherwise. If neither
     * applies, it steps to the next test's word study.
     */
    fun onCompleteSection(section: DrillSection) {
        viewModelScope.launch {
            if (isAllCorrect() && !uiState.value.isReattempt) {
                _uiState.update {
                    it.copy(mainStatus = Status.Success)
                }
                submitTest(TestStatus.SUBMIT)
                return@launch
            }
            when (section) {
                DrillSection.None -> {}
                DrillSection.Vocab -> {
                    if (uiState.value.currentTest.vocab.any { it.isImportant }) {
                        startSection(DrillSection.VocabQuiz)
                        return@launch
                    } else if (uiState.value.isLastTest) {
                        if (uiState.value.isReattempt) {
                            _oneOffEvent.emit(DrillMainOneOffEvent.NavigateToHome)
                        } else {
                            submitTest(TestStatus.SUBMIT)
                        }
                        return@launch
                    }
                    _uiState.update {
                        it.copy(
                            currentSection = DrillSection.None
                        )
                    }
                    // The two 250 ms delays space out three changes, so the section stays None
                    // while the index moves on and only then becomes Vocab.
                    delay(250)
                    _uiState.update {
                        it.copy(
                            currentTestIndex = it.currentTestIndex + 1
                        )
                    }
                    delay(250)
                    _uiState.update {
                        it.copy(
                            currentSection = DrillSection.Vocab
                        )
                    }

                }

                // After a quiz, a test that is not the last moves straight to the next test's word
                // study in one update, with no delay. The last test goes home on a reattempt or
                // submits otherwise.
                DrillSection.VocabQuiz -> {

                    when {
                        !uiState.value.isLastTest -> {
                            _uiState.update {
                                it.copy(
                                    currentSection = DrillSection.Vocab,
                                    currentTestIndex = it.currentTestIndex + 1,
                                )
                            }
                        }

                        uiState.value.isReattempt -> {
                            _oneOffEvent.emit(DrillMainOneOffEvent.NavigateToHome)
                        }

                        else -> {
                            submitTest(TestStatus.SUBMIT)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * question is sent as quesId, with newsId beside it.
     */
    fun reportQuestion(question: String, newsId: String, doubtMsg: String, context: Context) {
        // Raises the doubt with isMockDrill true and isPassage false. reportStatus moves from
        // Loading to either the failure's status or Success, and the toast is shown on the main
        // dispatcher using the passed context.
        call(
            method = {
                repository.raiseDoubt(
                    drillId = drillId,
                    quesId = question,
                    newsId = newsId,
                    doubt = doubtMsg,
                    isMockDrill = true,
                    isPassage = false,
                )
            },
            onStart = {
                _uiState.update {
                    it.copy(
                        reportStatus = Status.Loading
                    )
                }
            },
            onFailure = { failure ->
                _uiState.update { it.copy(reportStatus = failure.asStatus()) }
            },
            onSuccess = {
                viewModelScope.launch(Dispatchers.Main) {
                    showQuestionReportedToast(context)
                }
                _uiState.update { it.copy(reportStatus = Status.Success) }
            }
        )
    }

    /**
     * Emits the solution event for the question currently shown in the quiz.
     */
    fun showSolutionOf() {
        viewModelScope.launch {
            val quesId = uiState.value.getVocabQues().quesId
            _oneOffEvent.emit(DrillMainOneOffEvent.ShowVocabSolutionOf(quesId))
        }
    }

    /**
     * Flips the flag on the word and on all its questions in the current test. It uses the passed
     * vocab's flag, not the stored one: a vocab with isImportant false makes both true. This
     * changes what isAllCorrect, the quiz pool and the section choice see.
     */
    fun toggleImportantVocab(vocab: VocabModel) {
        viewModelScope.launch {
            updateTest { uiState, testDataNewModel ->
                val vocabList = testDataNewModel.vocab.map {
                    when (it.id) {
                        vocab.id -> {
                            it.copy(
                                isImportant = !vocab.isImportant
                            )
                        }

                        else -> it
                    }
                }

                val vocabQuesList = testDataNewModel.vocabQues.map {
                    when (it.masterId) {
                        vocab.id -> {
                            it.copy(
                                isImportant = !vocab.isImportant
                            )
                        }

                        else -> it
                    }
                }

                testDataNewModel.copy(
                    vocab = vocabList,
                    vocabQues = vocabQuesList
                )
            }
        }
    }

    /**
     * pauseDrill runs while the question is still unanswered, so its time is recorded before the
     * selection is stored. Attempts grow only on a wrong option: 0 becomes 1 after a wrong pick
     * and stays 0 after a right one.
     */
    fun onVocabAnswerSelected(optionIndex: OptionIndex) {
        viewModelScope.launch {
            pauseDrill()
            val currentQues = uiState.value.getVocabQues()
            val noOfAttempt = when(optionIndex) {
                currentQues.optRight -> currentQues.noOfAttempt
                else -> currentQues.noOfAttempt + 1
            }
            val updatedCurrentQues = currentQues.copy(
                optSelected = optionIndex,
                noOfAttempt = noOfAttempt
            )
            _uiState.update {
                it.copy(
                    tests = it.updatedVocabQues(updatedCurrentQues)
                )
            }
            // A wrong answer shows the solution. A right one brings a new question unless the
            // current test is finished, and moving on from a finished test is left to
            // onCompleteSection.
            when (updatedCurrentQues.isAnswerCorrect()) {
                false -> {
                    _oneOffEvent.emit(DrillMainOneOffEvent.ShowVocabSolutionOf(updatedCurrentQues.quesId))
                }

                true -> {
                    if (!isAllCorrectInCurrentTest())
                        switchNewVocabQuestion()
                }
            }
        }
    }

    /**
     * Checks only the current test, using each question's own isImportant flag, while the quiz
     * pool filters by the word's flag; toggleImportantVocab changes both flags together.
     */
    private fun isAllCorrectInCurrentTest(): Boolean {
        return uiState.value.currentTest.vocabQues.filter { it.isImportant }
            .all {
                it.isAnswerCorrect()
            }
    }

    fun toggleLanguage(engSelected: Boolean) {
        viewModelScope.launch {
            toggleLanguageNoOp()
        }
    }
}
