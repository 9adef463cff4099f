/*
 * Runs one reading drill screen: it loads a test, splits it into one entry per passage, moves the
 * user through vocabulary and passage sections, records time per question and per passage, and
 * submits the whole state. loadDrill fills the shared _uiState and picks a start section from the
 * test status; after that, UI events reach onEvent, and each handler replaces _uiState with a
 * modified copy. Two timers share the work: drillTimer counts down the passage time into
 * _drillTimerFlow, and quesTimer measures single questions. pauseDrill and resumeDrill are used in
 * pairs around every question or section change, so that elapsed time is added to the question
 * that was on screen. One-shot effects such as toasts, dialogs and solution screens go out through
 * _oneOffEvent.
 */
package com.quararo.smartread.presentation.ui.drill

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.quararo.smartread.domain.entities.SubmitDrillRequestData
import com.quararo.smartread.domain.entities.TestDataMain
import com.quararo.smartread.domain.entities.TestDataNewModel
import com.quararo.smartread.domain.entities.UserTestData
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import com.quararo.smartread.presentation.ui.SolutionScreenArgs
import com.quararo.smartread.utils.SmartReadTypeEnum
import com.quararo.smartread.utils.TestStatus
import com.quararo.smartread.utils.getRandomUnSolvedQues
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus
import smk.smartkeeda.ui.util.update

/**
 * Several members are internal rather than private, so other code in the same module, such as the
 * drillViewModel… helpers called below, can read and change the state, timers and test data
 * directly.
 */
@HiltViewModel
class DrillViewModel @Inject constructor(
    internal val repository: SmartReadRepository,
) : BaseViewModel() {
    /**
     * All screen state lives here; every change replaces it with a copy, so collectors of uiState
     * always receive a new object.
     */
    internal val _uiState = MutableStateFlow(DrillUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Remaining drill time as counted down by drillTimer. loadDrill passes this same flow to the
     * UI as timeFlow, and both resumeDrill and updatePassageTimeSpent read its current value.
     */
    private val _drillTimerFlow = MutableStateFlow(0L)

    /**
     * Created with no replay, so an event emitted while nothing collects drillOneOffEvent is
     * dropped rather than kept for later.
     */
    internal val _oneOffEvent = MutableSharedFlow<DrillMainOneOffEvent>()
    val drillOneOffEvent = _oneOffEvent.asSharedFlow()

    /**
     * drillTimer is the countdown for the passage sections; quesTimer is a stopwatch whose
     * stopAndGetElapsedTime result is added to the current question's spentTime.
     */
    private val drillTimer = EventTimer()
    private var quesTimer = StaticEventTimer()

    /**
     * Routes each UI event to its handler; events with empty branches change nothing here.
     */
    fun onEvent(event: DrillEvent) {
        when (event) {
            is DrillEvent.VocabAnswerSelected -> onVocabAnswerSelected(event.optionIndex)
            is DrillEvent.NextVocabQuestion -> switchNewVocabQuestion()
            is DrillEvent.OnCompletedSection -> onCompleteSection(event.drillSection)
            is DrillEvent.OnPassageQuesSeen -> onPassageQuesViewed(event.currentIndex)
            is DrillEvent.PassageAnswerSelected -> onPassageAnswerSelected(event)
            is DrillEvent.ShowVocabSolutionOf -> showSolutionOf()

            is DrillEvent.SubmitDrill -> submitDrill(
                testStatus = event.testStatus
            )

            is DrillEvent.LoadSolution -> loadSolution(event.args!!)
            is DrillEvent.OnBack -> {}
            is DrillEvent.PauseQuiz -> {
                // The dialog flag is only set when the event asks for it; pauses caused by
                // answering a question leave the dialog state alone.
                pauseDrill(updateDialogState = event.updateDialogState)
            }

            is DrillEvent.ResumeQuiz -> {
                resumeDrill(updateDialogState = event.updateDialogState)
            }

            is DrillEvent.TextToSpeech -> {}
            is DrillEvent.LoadMainDrillData -> {}
            is DrillEvent.ToggleLanguage -> toggleLanguage()
            is DrillEvent.ReportQuestion -> {}
            is DrillEvent.ToggleImportantVocab -> {}

            is DrillEvent.PassageSheetSeen -> {
                // Each PassageSheetSeen event lowers the passage's remaining view count by one.
                updatePassageSeenCount()
            }

            is DrillEvent.UpdateSmartPointsStats -> {
                TODO()
            }

            is DrillEvent.SubmitLinkWordToRealLife -> submitCheckToRealLife(
                event.vocabId,
                event.sentence
            )

            is DrillEvent.SubmitWordSentence -> submitWordSentence(event.vocabId, event.sentence)
            is DrillEvent.UpdateExtraLang -> {
                // extraLang is read again when a word sentence or a real-life link is submitted.
                _uiState.update { copy(extraLang = event.lang) }
            }
        }

    }

    /**
     * Sends the user's sentence for a vocab word; on success the returned word is stored under
     * vocabId and a dialog shows its rating, and on failure the status goes back to Idle and the
     * error message is shown as a toast.
     */
    private fun submitWordSentence(vocabId: String, sentence: String) {
        call(
            method = {
                repository.submitUserWordSentence(vocabId, sentence, _uiState.value.extraLang)
            },
            onStart = { _uiState.update { copy(wordSubmitStatus = Status.Loading) } },
            onFailure = {
                _uiState.update { copy(wordSubmitStatus = Status.Idle) }
                _oneOffEvent.emit(
                    DrillMainOneOffEvent.ShowToast(
                        it.message
                    )
                )
            },
            onSuccess = {
                val word = it
                _uiState.update {
                    // The returned word replaces any earlier entry for this vocabId, and the
                    // submit status is cleared in the same copy.
                    copy(
                        wordSubmitStatus = Status.Idle,
                        vocabWordSentences = vocabWordSentences.update(vocabId, word)
                    )
                }
                _oneOffEvent.emit(DrillMainOneOffEvent.ShowWordSentenceSubmitDialog(it.rating))
            }
        )
    }

    /**
     * Works like submitWordSentence, but the result is merged into the vocab item's existing
     * real-life link data instead of replacing it.
     */
    private fun submitCheckToRealLife(vocabId: String, sentence: String) {
        call(
            method = {
                repository.submitLinkWordToRealLife(vocabId, sentence, _uiState.value.extraLang)
            },
            onStart = { _uiState.update { copy(linkWordSubmitStatus = Status.Loading) } },
            onFailure = {
                _uiState.update { copy(linkWordSubmitStatus = Status.Idle) }
                _oneOffEvent.emit(DrillMainOneOffEvent.ShowToast(it.message))
            },
            onSuccess = { result ->
                _uiState.update {
                    // The base entry comes from the loaded tests, not from the linkWordToRealLife
                    // map, so a second submission starts again from the originally loaded data.
                    // first throws if no vocab in any test has this vocabId. When the vocab has no
                    // link data yet, the result itself is the base. Only the five grading fields
                    // are taken from the result, so every other field of the loaded entry is kept.
                    val existingData =
                        (tests.values.flatMap { it.vocab }
                            .first { it.id == vocabId }.linkWordToRealLife ?: result).copy(
                            rating = result.rating,
                            answer = result.answer,
                            feedback = result.feedback,
                            feedbackHindi = result.feedbackHindi,
                            result = result.result
                        )
                    // The merged entry is stored under vocabId in linkWordToRealLife.
                    copy(
                        linkWordSubmitStatus = Status.Idle,
                        linkWordToRealLife = linkWordToRealLife.update(
                            vocabId,
                            existingData
                        )
                    )
                }
                _oneOffEvent.emit(DrillMainOneOffEvent.ShowWordSentenceSubmitDialog(result.rating))
            }
        )
    }

    /**
     * Used by loadSolution as its failure handler; the failure is shown through mainStatus.
     */
    override fun onError(error: Resource.Failure) {
        _uiState.update { copy(mainStatus = error.asStatus()) }
    }

    /**
     * The base class's loading behaviour runs first, then the screen status is set to Loading.
     */
    override fun onLoading() {
        super.onLoading()
        _uiState.update { copy(mainStatus = Status.Loading) }
    }

    /**
     * Fetches the drill and sets it up. A test whose status is SUBMIT is loaded as a reattempt:
     * earlier vocab answers are cleared, and pauseDrill and resumeDrill then skip all time
     * tracking.
     */
    fun loadDrill(
        args: DrillMainScreenArgs
    ) {
        call(
            method = {
                repository.fetchTestDrillData(
                    testId = args.testId,
                    utsr = args.utsr,
                    isReAttempt = args.status == TestStatus.SUBMIT
                )
            },
            onStart = {
                _uiState.update { this.copy(mainStatus = Status.Loading) }
            },
            onFailure = {
                _uiState.update { this.copy(mainStatus = it.asStatus()) }
            },
            onSuccess = {
                testData = TestDataMain(
                    testId = args.testId,
                    utsr = args.utsr,
                    status = args.status,
                    drillName = args.drillName,
                )

                val currentSection = when (args.status) {
                    // The start section follows the saved status; for example, R_VOCAB goes to
                    // VocabQuiz only if some vocab question already has time spent, and SUBMIT
                    // starts a reattempt at Vocab again.
                    TestStatus.START -> DrillSection.Vocab
                    TestStatus.R_VOCAB -> onResumeVocab(it)
                    TestStatus.S_PASSAGE -> DrillSection.PassageSelection()
                    TestStatus.R_PASSAGE -> DrillSection.Passage
                    TestStatus.ATTEMPT_QUES -> DrillSection.PassageQuiz
                    TestStatus.RESUME_QUES -> DrillSection.PassageQuiz
                    TestStatus.SUBMIT -> DrillSection.Vocab
                    else -> TODO()
                }

                _uiState.update {
                    // The tests are stored before startSection runs, so the section that is
                    // started sees the loaded data.
                    this.copy(
                        tests = mapTests(it, args.status == TestStatus.SUBMIT),
                        isReattempt = args.status == TestStatus.SUBMIT,
                        drillLevel = args.level,
                        timeFlow = _drillTimerFlow,
                        isNewFormat = it.isNewFormat,
                        extraLang = it.extraLang
                    )
                }
                startSection(currentSection)
            },
        )
    }

    /**
     * Any vocab question with spentTime above zero means the quiz had been started; for example,
     * spent times of 0, 0 and 12 resume in VocabQuiz, and all zeros go back to Vocab.
     */
    private fun onResumeVocab(data: UserTestData): DrillSection {
        if (data.vocabQues.any { it.spentTime > 0 }) {
            return DrillSection.VocabQuiz
        }
        return DrillSection.Vocab
    }

    /**
     * Builds the map that the rest of the class reads through currentTestIndex; resetOpt sets
     * every vocab question's selected option back to None.
     */
    private fun mapTests(
        data: UserTestData,
        resetOpt: Boolean = false
    ): Map<Int, TestDataNewModel> {
        val tests = HashMap<Int, TestDataNewModel>()
        // Without passages, the whole drill is a single entry under key 0 holding every vocab item
        // and vocab question, and no options are shuffled.
        if (data.passages.isEmpty()) {
            val vocabQues = data.vocabQues.map { q ->
                q.copy(optSelected = if (resetOpt) OptionIndex.None else q.optSelected)
            }
            tests[0] = TestDataNewModel(vocab = data.vocab, vocabQues = vocabQues)
        } else {
            // With passages, the key is the passage's position in the list; for example, passages
            // [P1, P2] give keys 0 and 1.
            data.passages.forEachIndexed { index, passage ->
                val vocab = passage.id.let { id ->
                    data.vocab.filter { it.passageId == id }
                }
                // A vocab question is kept when its masterId equals the id of one of this
                // passage's vocab items, and the source order is kept; a question that matches no
                // passage's vocab is in no entry.
                val vocabQues = buildList {
                    data.vocabQues.forEach {
                        val vocabQues = vocab.firstOrNull { v -> v.id == it.masterId }
                        if (vocabQues != null) {
                            add(it.copy(optSelected = if (resetOpt) OptionIndex.None else it.optSelected))
                        }
                    }
                }

                // Passage questions belong to a passage when their masterId equals the passage id.
                val passageQues = passage.id.let { id ->
                    data.passageQuestion.filter { it.masterId == id }
                }
                // Passage question options are shuffled every time mapTests runs, so a reload or a
                // solution load can show a different order.
                tests[index] = TestDataNewModel(
                    passage = passage,
                    passageQues = passageQues.map { it.copy(optionList = it.optionList.shuffled()) },
                    vocab = vocab,
                    vocabQues = vocabQues
                )
            }
        }
        return tests
    }

    /**
     * Changes only the entry at currentTestIndex; the block gets the whole state as receiver, so
     * it can read fields such as vocabCurrentQuesId. If no key equals the index, the map is left
     * as it was.
     */
    private fun updateTest(block: DrillUiState.(TestDataNewModel) -> TestDataNewModel) {
        _uiState.update {
            copy(
                tests = this.tests.mapValues { (k, v) ->
                    if (k == currentTestIndex) block(v) else v
                }
            )
        }
    }

    /**
     * Stops quesTimer and adds the elapsed time to the question on screen. When
     * stopAndGetElapsedTime returns null, the entry is returned unchanged and nothing is added.
     */
    private fun updateQuestionTime() {
        if (uiState.value.currentSection is DrillSection.VocabQuiz) {
            updateTest { old ->
                val spentTime = quesTimer.stopAndGetElapsedTime() ?: return@updateTest old
                val vocabQues = old.vocabQues.map {
                    // A vocab question is matched by the id in the second part of
                    // vocabCurrentQuesId.
                    if (it.quesId == vocabCurrentQuesId.second) {
                        it.copy(spentTime = it.spentTime + spentTime)
                    } else {
                        it
                    }
                }
                old.copy(vocabQues = vocabQues)
            }
        } else if (uiState.value.currentSection is DrillSection.PassageQuiz) {
            updateTest { old ->
                val spentTime =
                    quesTimer.stopAndGetElapsedTime() ?: return@updateTest old
                // The passage is read from the state's current test and requires a passage; in
                // PassageQuiz the test is always one built from a passage.
                val passage = currentTest.passage!!
                val cq = passage.currentQuestions
                // A passage question is matched by its position; for example, with
                // currentQuestions = 2, an elapsed 3 added to a spentTime of 5 gives 8 on the
                // third question only.
                val passageQues = old.passageQues.mapIndexed { i, it ->
                    if (i == cq) {
                        it.copy(spentTime = it.spentTime + spentTime)
                    } else {
                        it
                    }
                }
                old.copy(passageQues = passageQues)
            }
        }
    }

    /**
     * Asks the UI to open the solution of the vocab question now in state.
     */
    private fun showSolutionOf() {
        viewModelScope.launch {
            val quesId = uiState.value.getVocabQues().quesId
            _oneOffEvent.emit(DrillMainOneOffEvent.ShowVocabSolutionOf(quesId))
        }
    }

    /**
     * Stores the viewed question's index on the current passage; updateQuestionTime uses it to
     * find which question to charge.
     */
    private fun updatePassageQuesIndex(index: Int) {
        updateTest {
            val passage = it.passage!!.copy(
                currentQuestions = index
            )
            it.copy(passage = passage)
        }
    }

    /**
     * The order matters: time is first charged to the question shown before, then the index moves,
     * then the stopwatch restarts. Moving the index first would charge the previous question's
     * time to the new one.
     */
    private fun onPassageQuesViewed(currentIndex: Int) {
        updateQuestionTime()
        updatePassageQuesIndex(currentIndex)
        quesTimer.start()
    }

    /**
     * Section start and completion are handled by the drillViewModel… helpers, which run inside
     * viewModelScope.
     */
    internal fun startSection(section: DrillSection) {
        viewModelScope.launch {
            drillViewModelStartSection(section)
        }
    }

    internal fun onCompleteSection(section: DrillSection) {
        viewModelScope.launch {
            drillViewModelOnCompleteSection(section)
        }
    }

    /**
     * Set only when loadDrill succeeds. reportQuestion and submitDrill read it, so calling them
     * before that throws; loadSolution does not set it.
     */
    internal lateinit var testData: TestDataMain
    /**
     * Loads a finished drill for viewing; the options stay as stored. For a mastery solution,
     * masterySolutionTimes pairs the total spent time of all passage questions with the total
     * mastery time; for example, 30 and 45 give Pair(75, totalMasteryTime).
     */
    private fun loadSolution(args: SolutionScreenArgs) {
        call(
            method = {
                repository.fetchSolution(
                    drillId = args.solutionKey
                )
            },
            onStart = ::onLoading,
            onFailure = ::onError,
            onSuccess = {
                val tests = mapTests(it)
                _uiState.update {
                    copy(
                        mainStatus = Status.Success,
                        tests = tests,
                        masterySolutionTimes = if (args.isMasterySolution) Pair(
                            it.passageQuestion.sumOf { q -> q.spentTime },
                            it.totalMasteryTime
                        ) else null,
                        drillType = if (it.isSmartReadLite) SmartReadTypeEnum.ReadingComprehensiveLite else SmartReadTypeEnum.None
                    )
                }
            }
        )
    }

    /**
     * Reports a doubt against a question in the loaded test. The context is used only to show the
     * success toast, and reportStatus tracks the request.
     */
    fun reportQuestion(
        question: String,
        newsId: String,
        doubtMsg: String,
        context: Context,
        isMockDrill: Boolean = false,
        isPassage: Boolean = false
    ) {
        call(
            method = {
                repository.raiseDoubt(
                    drillId = testData.testId,
                    quesId = question,
                    doubt = doubtMsg,
                    newsId = newsId,
                    isMockDrill = isMockDrill,
                    isPassage = isPassage
                )
            },
            onStart = {
                _uiState.update { this.copy(reportStatus = Status.Loading) }
            },
            onFailure = {
                _uiState.update { this.copy(reportStatus = it.asStatus()) }
            },
            onSuccess = {
                viewModelScope.launch(Dispatchers.Main) {
                    // The toast runs on the main dispatcher because it needs the UI thread.
                    drillViewModelReportQuestionToast(context)
                }
                _uiState.update { this.copy(reportStatus = Status.Success) }
            },
        )
    }

    /**
     * Pausing first charges the stopwatch time to the question before its selected option changes.
     * A wrong choice adds one to noOfAttempt; for example, a second wrong answer takes it from 1
     * to 2.
     */
    private fun onVocabAnswerSelected(optionIndex: OptionIndex) {
        viewModelScope.launch {
            pauseDrill()
            val question = uiState.value.getVocabQues()

            val isOptionCorrect = optionIndex == question.optRight
            val updateQuestion = question.copy(optSelected = optionIndex).let {
                if (!isOptionCorrect) it.copy(noOfAttempt = it.noOfAttempt + 1) else it
            }

            _uiState.update { this.copy(tests = updatedVocabQues(updateQuestion)) }


            // A wrong answer opens the solution and the quiz does not move on; a right answer
            // moves to another question unless every question is already correct.
            if (!updateQuestion.isAnswerCorrect()) {
                _oneOffEvent.emit(DrillMainOneOffEvent.ShowVocabSolutionOf(question.quesId))
            } else if (!uiState.value.isAllCorrect) {
                switchNewVocabQuestion()
            }
        }
    }

    /**
     * Shows a random unsolved vocab question, and when none is left it returns without resuming,
     * so the stopwatch stays stopped. The first part of vocabCurrentQuesId counts the questions
     * shown so far, and the second part holds the id of the current one.
     */
    internal fun switchNewVocabQuestion() {
        viewModelScope.launch {
            val question = uiState.value.currentTest.vocabQues.getRandomUnSolvedQues() ?: return@launch
            val currentQuesId = Pair(
                first = uiState.value.vocabCurrentQuesId.first + 1,
                second = question.quesId
            )
            // Options are reshuffled every time a question is shown and the previous choice is
            // cleared. isNewQuestion is true when the question was never answered or has no
            // wrong attempts.
            val newQuestion = question.copy(
                isNewQuestion = question.optSelected == OptionIndex.None || question.noOfAttempt == 0,
                optionList = question.optionList.shuffled(),
                optSelected = OptionIndex.None
            )
            // The question is written into the tests before the current id changes.
            _uiState.update {
                this.copy(
                    tests = updatedVocabQues(newQuestion)
                )
            }
            _uiState.update {
                this.copy(
                    vocabCurrentQuesId = currentQuesId
                )
            }
            // resumeDrill runs after both updates, so its answered check and the stopwatch start
            // apply to the new question.
            resumeDrill()
        }
    }

    /**
     * Only records the chosen option; correctness, attempts and timers are not touched here.
     */
    private fun onPassageAnswerSelected(event: DrillEvent.PassageAnswerSelected) {
        viewModelScope.launch {
            val question = uiState.value.getPassageQues(event.id).copy(
                optSelected = event.optionIndex
            )
            _uiState.update {
                this.copy(
                    tests = updatedPassageQues(question),
                )
            }
        }
    }

    /**
     * timeSpend is overwritten, not added to: the countdown always resumes from its remaining
     * value, so selectedPRT minus what is left is the total time spent. For example, 300000 and
     * 120000 remaining give 180000.
     */
    private fun updatePassageTimeSpent() {
        drillTimer.stopTimer()
        _uiState.update {
            this.copy(tests = tests.mapValues { (key, value) ->
                if (key == currentTestIndex) {
                    value.copy(
                        passage = value.passage!!.copy(
                            timeSpend = value.passage.selectedPRT - _drillTimerFlow.value
                        )
                    )
                } else value
            })
        }

    }

    /**
     * Sets Loading and pauses first, so the times added by the pause are part of the snapshot that
     * is sent.
     */
    internal fun submitDrill(testStatus: TestStatus) {
        _uiState.update { this.copy(submitStatus = Status.Loading, submitTestStatus = testStatus) }
        pauseDrill()
        viewModelScope.launch {
            var currentTestIndex = uiState.value.currentTestIndex
            var sectionTestIndex = uiState.value.currentTestIndex
            // Index rules: in Passage only the section index becomes -1; in PassageQuiz a final
            // SUBMIT sends -1 for both. For example, test 1 in PassageQuiz sends (-1, -1) on
            // SUBMIT and (1, -1) on any other status.
            when (uiState.value.currentSection) {
                is DrillSection.Passage -> {
                    sectionTestIndex = -1
                }

                is DrillSection.PassageQuiz -> {
                    if (testStatus == TestStatus.SUBMIT) currentTestIndex = -1
                    sectionTestIndex = -1
                }

                else -> {

                }
            }
            // Passages, vocab and questions of all tests are flattened into single lists,
            // following the map's iteration order.
            val tests = uiState.value.tests
            val data = SubmitDrillRequestData(
                testData.testId,
                testData.utsr,
                currentTestIndex,
                sectionTestIndex,
                testStatus.apiValue,
                tests.flatMap { listOfNotNull(it.value.passage) },
                tests.flatMap { it.value.vocab },
                tests.flatMap { it.value.vocabQues },
                tests.flatMap { it.value.passageQues },
            )
            // Navigation runs only after the request succeeds; a failure is shown through
            // submitStatus and the drill stays paused.
            call(
                method = {
                    repository.submitDrillV2(data)
                },
                onFailure = {
                    _uiState.update { this.copy(submitStatus = it.asStatus()) }
                },
                onSuccess = {
                    _uiState.update { this.copy(submitStatus = Status.Success, submitTestStatus = testStatus) }
                    SubmitDrillNavigation(this@DrillViewModel, testStatus).navigate()
                },
            )
        }
    }

    /**
     * Stops whichever timer the current section uses and stores its time. During a reattempt
     * nothing is stopped or recorded.
     */
    internal fun pauseDrill(updateDialogState: Boolean = false) {
        if (updateDialogState) _uiState.update { this.copy(pauseDialogState = true) }

        if (!uiState.value.isReattempt) {
            when (uiState.value.currentSection) {
                is DrillSection.Passage -> {
                    updatePassageTimeSpent()
                }

                is DrillSection.PassageQuiz -> {
                    updateQuestionTime()
                    drillTimer.stopTimer()
                }

                is DrillSection.VocabQuiz -> {
                    // An answered vocab question is not charged again, so a pause after answering
                    // adds no time.
                    if (!uiState.value.getVocabQues().isQuestionAnswered()) updateQuestionTime()
                }

                is DrillSection.PassageQuesList -> {
                    drillTimer.stopTimer()
                }

                else -> {

                }
            }
        }
    }

    /**
     * Mirrors pauseDrill section by section, and it is also skipped during a reattempt.
     */
    private fun resumeDrill(updateDialogState: Boolean = false) {
        if (updateDialogState) _uiState.update { this.copy(pauseDialogState = false) }
        if (!uiState.value.isReattempt) {
            when (uiState.value.currentSection) {
                is DrillSection.Passage -> {
                    // The countdown restarts from what is left, not from the full passage time.
                    startQuizTimer(_drillTimerFlow.value)
                }

                is DrillSection.PassageQuiz -> {
                    startQuizTimer(_drillTimerFlow.value)
                    quesTimer.start()
                }

                is DrillSection.VocabQuiz -> {
                    if (!uiState.value.getVocabQues().isQuestionAnswered()) quesTimer.start()
                }

                is DrillSection.PassageQuesList -> drillTimer.startTimer()
                else -> {

                }
            }
        }
    }

    /**
     * The remaining time is emitted before the reset so the UI shows it at once. The timer then
     * writes its countdown into _drillTimerFlow; on finish the value is set to 0 and the timeout
     * handler runs. The interval uses the same unit as remainingTime.
     */
    internal fun startQuizTimer(remainingTime: Long, interval: Long = 100) {
        viewModelScope.launch(Dispatchers.Main) {
            _drillTimerFlow.emit(remainingTime)
            drillTimer.resetTimerFlow(
                duration = remainingTime,
                interval = interval,
                remainingTime = _drillTimerFlow,
                onFinish = {
                    _drillTimerFlow.update { 0 }
                    viewModelScope.launch {
                        drillViewModelQuizTimerTimeout()
                    }
                }
            )
            drillTimer.startTimer()
        }
    }

    /**
     * Lowers passageViewCount of the current passage by one; this code sets no lower limit, so 0
     * becomes -1.
     */
    private fun updatePassageSeenCount() {
        _uiState.update {
            val currentTest = currentTest
            val passageInfo = currentTest.passage!!
            copy(
                tests = tests.update(
                    key = currentTestIndex, value = currentTest.copy(
                        passage = passageInfo.copy(
                            passageViewCount = passageInfo.passageViewCount - 1
                        )
                    )
                )
            )
        }
    }

    private fun toggleLanguage() {}

    /**
     * Sets the drill type directly; loadSolution also sets it from the fetched data.
     */
    fun updateDrillType(srte: SmartReadTypeEnum) {
        _uiState.update {
            this.copy(
                drillType = srte
            )
        }
    }

}
