/*
 * Runs a lite reading drill. loadDrill fetches the test through the repository, picks a starting
 * section from the test status, and stores the result in one LiteDrillQuizUiState held in a
 * StateFlow. After that, UI events arrive through onEvent and replace that state with copies, or
 * emit one-off events such as toasts, solution popups and time-outs through a shared flow. Two
 * timers work together: drillTimer counts down the whole passage quiz into _drillTimerFlow, and
 * quesTimer times the current question, whose elapsed time is added to that question's spentTime
 * whenever the drill pauses or the question changes. Most other methods read testData,
 * passageQuizSelTime or the loaded state, so loadDrill has to succeed first.
 */
package com.quararo.smartread.presentation.ui.lite

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import com.quararo.smartread.presentation.ui.lite.onCompleteSection as completeSectionTask
import androidx.lifecycle.viewModelScope
import com.quararo.smartread.domain.entities.SubmitDrillRequestData
import com.quararo.smartread.domain.entities.TestDataMain
import com.quararo.smartread.domain.entities.UserTestData
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import com.quararo.smartread.presentation.ui.drill.DrillEvent
import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.presentation.ui.drill.DrillMainScreenArgs
import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.utils.TestStatus
import com.quararo.smartread.utils.getRandomUnSolvedQues
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus
import smk.smartkeeda.ui.util.update

/**
 * Hilt builds this class and injects the repository; the repository and several state holders are
 * internal, so code in the same module can read and change them.
 */
@HiltViewModel
class LiteDrillViewModel @Inject constructor(
    internal val repository: SmartReadRepository,
) : BaseViewModel() {

    /**
     * This is the only mutable copy of the screen state; every change replaces it with a copy, so
     * collectors of uiState always get a new instance.
     */
    internal val _uiState = MutableStateFlow(LiteDrillQuizUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * The shared flow has no replay and no buffer. An event emitted while nothing collects is
     * lost, and emit suspends until the current collectors take it, which is why emits happen
     * inside coroutines.
     */
    internal val _oneOffEvent = MutableSharedFlow<DrillMainOneOffEvent>()
    val drillOneOffEvent= _oneOffEvent.asSharedFlow()

    /**
     * Only loadDrill's onSuccess sets this, so reading it earlier, for example from
     * reportQuestion, throws UninitializedPropertyAccessException. It is separate from
     * uiState.value.testData, which holds the fetched UserTestData.
     */
    internal lateinit var testData: TestDataMain
    /**
     * drillTimer counts down the passage quiz as a whole, while quesTimer measures the time spent
     * on the question currently shown.
     */
    private val drillTimer = EventTimer()
    private var quesTimer = StaticEventTimer()
    /**
     * This holds the remaining passage-quiz time, starts at 0, and is handed to the UI state as
     * timeFlow in loadDrill.
     */
    private val _drillTimerFlow = MutableStateFlow(0L)

    /**
     * This is the total time allowed for the passage quiz, taken from the first passage's
     * selectedQAT or 60000 when there is none. The remaining time is always this value minus the
     * sum of the passage questions' spentTime.
     */
    internal var passageQuizSelTime = 0L


    /**
     * This is the single entry point for screen events; each event type is routed to the private
     * handler that changes state or emits a one-off event.
     */
    fun onEvent(event: DrillEvent) {
        when (event) {
            is DrillEvent.VocabAnswerSelected -> {
                onVocabAnswerSelected(event.optionIndex)
            }
            is DrillEvent.NextVocabQuestion -> {
                switchNewVocabQuestion()
            }
            is DrillEvent.OnCompletedSection -> {
                onCompleteSection(event.drillSection)
            }
            is DrillEvent.OnPassageQuesSeen -> {
                onPassageQuesViewed(event.currentIndex)
            }
            is DrillEvent.PassageAnswerSelected -> {
                onPassageAnswerSelected(event)
            }
            is DrillEvent.ShowVocabSolutionOf -> {
                showSolutionOf()
            }
            is DrillEvent.UpdateExtraLang -> {
                // extraLang is later sent as the language with word-sentence and real-life-link
                // submissions.
                _uiState.update { it.copy(extraLang = event.lang) }
            }
            is DrillEvent.SubmitDrill -> {
                submitDrill(event.testStatus)
            }
            is DrillEvent.LoadSolution -> {}
            is DrillEvent.OnBack -> {}
            DrillEvent.PassageSheetSeen -> updatePassageSeenCount()
            is DrillEvent.TextToSpeech -> {}
            DrillEvent.ToggleLanguage -> toggleLanguage()
            DrillEvent.LoadMainDrillData -> {}
            is DrillEvent.ReportQuestion -> {}
            is DrillEvent.ToggleImportantVocab -> {}
            is DrillEvent.UpdateSmartPointsStats -> {}
            is DrillEvent.PauseQuiz -> pauseDrill(event.updateDialogState)
            is DrillEvent.ResumeQuiz -> resumeDrill(event.updateDialogState)
            is DrillEvent.SubmitWordSentence -> submitWordSentence(event.vocabId,event.sentence)
            is DrillEvent.SubmitLinkWordToRealLife -> {
                submitCheckToRealLife(event.vocabId,event.sentence)
            }
        }
    }

    private fun toggleLanguage() {

    }

    private fun updatePassageSeenCount() {

    }

    /**
     * wordSubmitStatus is Loading while the request runs and returns to Idle on both failure and
     * success. A failure shows the error message as a toast, and a success stores the returned
     * data and opens a dialog with its rating.
     */
    private fun submitWordSentence(vocabId: String, sentence: String) {
        call(
            method = {
                repository.submitUserWordSentence(
                    vocabId = vocabId,
                    sentence = sentence,
                    language = uiState.value.extraLang
                )
            },
            onStart = {
                _uiState.update { it.copy(wordSubmitStatus = Status.Loading) }
            },
            onFailure = {
                _uiState.update { it.copy(wordSubmitStatus = Status.Idle) }
                _oneOffEvent.emit(DrillMainOneOffEvent.ShowToast(it.message))
            },
            onSuccess = { data ->
                _uiState.update {
                    // vocabId and the returned data are passed to the update helper on
                    // vocabWordSentences, so the stored sentences follow the server result for
                    // that word.
                    it.copy(
                        vocabWordSentences = it.vocabWordSentences
                            .update(vocabId, data),
                        wordSubmitStatus = Status.Idle
                    )
                }
                _oneOffEvent.emit(DrillMainOneOffEvent.ShowWordSentenceSubmitDialog(data.rating))

            })
    }


    /**
     * This follows the same Loading/Idle and toast pattern as submitWordSentence, but the stored
     * record is merged rather than taken whole from the response.
     */
    private fun submitCheckToRealLife(vocabId: String, sentence: String) {
        call(
            method = {
                repository.submitLinkWordToRealLife(
                    vocabId = vocabId,
                    sentence = sentence,
                    language = uiState.value.extraLang
                )
            },
            onStart = {
                _uiState.update { it.copy(linkWordSubmitStatus = Status.Loading) }
            },
            onFailure = {
                _uiState.update { it.copy(linkWordSubmitStatus = Status.Idle) }
                _oneOffEvent.emit(DrillMainOneOffEvent.ShowToast(it.message))
            },
            onSuccess = { data ->
                _uiState.update {

                    // first throws NoSuchElementException when no vocab in the loaded test has
                    // this id, and it does so inside the state update.
                    val vocab = it.testData.vocab.first { it.id == vocabId }
                    // The merge starts from the vocab's existing link record, or from the response
                    // if that record is null, and overwrites only answer, rating, feedback,
                    // feedbackHindi and result. All other fields keep their stored values.
                    it.copy(
                        linkWordToRealLife = it.linkWordToRealLife
                            .update(
                                vocabId,
                                (vocab.linkWordToRealLife ?: data).copy(
                                    answer = data.answer,
                                    rating = data.rating,
                                    feedback = data.feedback,
                                    feedbackHindi = data.feedbackHindi,
                                    result = data.result
                                )

                            ),
                        linkWordSubmitStatus = Status.Idle
                    )
                }
                _oneOffEvent.emit(DrillMainOneOffEvent.ShowWordSentenceSubmitDialog(data.rating))

            })
    }


    /**
     * The flow is seeded with the remaining time first so the UI shows it at once. drillTimer is
     * then reset to count down from that value, ticking every interval milliseconds (100 by
     * default) into _drillTimerFlow. When it finishes, the flow is set to 0 and onQuizTimeOut runs
     * in a new viewModelScope coroutine.
     */
    private fun startQuizTimer(remainingTime: Long, interval: Long = 100) {
        viewModelScope.launch(Dispatchers.Main) {
            _drillTimerFlow.emit(remainingTime)
            drillTimer.resetTimerFlow(
                duration = remainingTime,
                interval = interval,
                remainingTime = _drillTimerFlow,
                onFinish = {
                    _drillTimerFlow.update { 0 }
                    viewModelScope.launch {
                        onQuizTimeOut()
                    }
                }
            )
            drillTimer.startTimer()
        }

    }


    /**
     * This mirrors pauseDrill. A reattempt never restarts any timer. For a passage quiz the
     * countdown is rebuilt from the recorded time: with a selected time of 600 and spentTimes of
     * 100 and 250, it restarts at 250.
     */
    private fun resumeDrill(updateDialogState: Boolean = false) {
        if (updateDialogState)
            _uiState.update { it.copy(pauseDialogState = false) }

        if (uiState.value.isReattempt)
            return
        when (uiState.value.currentSection) {

            is DrillSection.VocabQuiz -> {
                // The question timer restarts only for an unanswered vocab question, matching
                // pauseDrill, which records time only while the question is unanswered.
                if (!uiState.value.getVocabQues().isQuestionAnswered())
                    quesTimer.start()
            }

            is DrillSection.PassageQuiz -> {
                val timeSpent =
                    uiState.value.testData.passageQuestion.sumOf { it.spentTime }
                val remainingTime = passageQuizSelTime - timeSpent
                //resume quiz timer
                startQuizTimer(remainingTime)
                //resume question timer
                quesTimer.start()
            }

            is DrillSection.PassageQuesList -> {
                // The question list does not reseed the countdown as the PassageQuiz branch does;
                // it only restarts drillTimer as it stands.
                drillTimer.startTimer()
            }

            else -> {}
        }
    }

    /**
     * Pausing adds the current question's elapsed time to its spentTime and stops the passage
     * countdown where one runs. pauseDialogState changes only when the caller asks for it.
     */
    internal fun pauseDrill(updateDialogState: Boolean = false) {
        if (updateDialogState)
            _uiState.update { it.copy(pauseDialogState = true) }

        if (uiState.value.isReattempt)
            return
        when (uiState.value.currentSection) {

            is DrillSection.VocabQuiz -> {
                if (!uiState.value.getVocabQues().isQuestionAnswered()) {
                    updateQuestionTime()
                }
            }

            is DrillSection.PassageQuiz -> {
                // The question time is recorded before the countdown stops, so the spentTime sum
                // that resumeDrill subtracts already includes this question.
                updateQuestionTime()
                drillTimer.stopTimer()
            }

            is DrillSection.PassageQuesList -> {
                drillTimer.stopTimer()
            }

            else -> {}
        }
    }


    /**
     * After the base behaviour runs, mainStatus is set to Loading so the screen can show its
     * loading state.
     */
    override fun onLoading() {
        super.onLoading()
        _uiState.update { it.copy(mainStatus = Status.Loading) }
    }

    /**
     * A failed call is shown through mainStatus as the matching error status.
     */
    override fun onError(error: Resource.Failure) {
        _uiState.update { it.copy(mainStatus = error.asStatus()) }
    }

    /**
     * The block gets the current state and its testData inside a single update call, so the new
     * test is computed from the same snapshot it replaces.
     */
    private fun updateTest(block: (LiteDrillQuizUiState, UserTestData) -> UserTestData) {
        _uiState.update {
            val test = block(it, it.testData)
            it.copy(
                testData = test,
            )
        }
    }

    /**
     * quesTimer is stopped and its elapsed time is added to the current question: spentTime 1200
     * plus 800 elapsed becomes 2000. A null elapsed time leaves the test unchanged, and other
     * sections do nothing.
     */
    private fun updateQuestionTime() {

        //update section wise
        when (uiState.value.currentSection) {
            is DrillSection.VocabQuiz -> {

                updateTest { state, test ->
                    quesTimer.stopAndGetElapsedTime()?.let { timeSpent ->
                        test.copy(
                            vocabQues = test.vocabQues
                                .map {
                                    // vocabCurrentQuesId pairs a running question number with the
                                    // question id, so vocab questions are matched by the id in
                                    // second.
                                    if (it.quesId == state.vocabCurrentQuesId.second)
                                        it.copy(spentTime = it.spentTime + timeSpent)
                                    else it
                                },
                        )
                    } ?: test
                }
            }

            is DrillSection.PassageQuiz -> {
                updateTest { state, test ->
                    quesTimer.stopAndGetElapsedTime()?.let { timeSpent ->
                        test.copy(
                            passageQuestion = test.passageQuestion
                                .mapIndexed { i, question ->
                                    if (i == uiState.value.currentPassageIndex)
                                        // Passage questions are matched by their position, using
                                        // currentPassageIndex rather than an id.
                                        question.copy(spentTime = question.spentTime + timeSpent)
                                    else question
                                },
                        )
                    } ?: test
                }
            }

            else -> {}
        }
    }


    private fun updatePassageQuesIndex(index: Int) {
        _uiState.update {
            it.copy(
                currentPassageIndex = index
            )
        }
    }

    /**
     * The order matters. Time is first added to the question being left, using the old index, and
     * only then does the index move and the timer start for the new question. If the index moved
     * first, the elapsed time would be added to the wrong question.
     */
    private fun onPassageQuesViewed(currentIndex: Int) {
        updateQuestionTime()
        updatePassageQuesIndex(currentIndex)
        quesTimer.start()

    }

    /**
     * The section start runs in viewModelScope, so callers return immediately.
     */
    internal fun startSection(section: DrillSection) {
        viewModelScope.launch {
            runStartSection(section)
        }
    }

    /**
     * The imported top-level onCompleteSection is aliased to completeSectionTask so that it does
     * not clash with this private method of the same name.
     */
    private fun onCompleteSection(section: DrillSection) {
        viewModelScope.launch {
            completeSectionTask(section)
        }
    }

    /**
     * This returns true and starts the passage quiz when every vocab question is answered
     * correctly; otherwise it shows another unsolved question. An empty vocab list counts as all
     * correct, so the drill goes straight to the passage quiz.
     */
    internal fun handleVocabQuizStart(): Boolean {

        //if all answers correct  then return true else false
        //start next section

        val allCorrect = uiState.value.testData.vocabQues.all { it.isAnswerCorrect() }
        if (allCorrect)
            startSection(DrillSection.PassageQuiz)
        else
            switchNewVocabQuestion()
        return allCorrect
    }

    /**
     * The remaining time is the selected time minus the time already spent: 600 minus 450 leaves
     * 150, and the countdown starts from 150 after a 300 ms delay. At zero or below, the state
     * jumps to PassageQuiz with Success, the index is set to the first passage's currentQuestions
     * (or 0), and QuizTimeOut is emitted instead.
     */
    internal fun handlePassageQuizStart() {
        val testData = uiState.value.testData

        val timeSpent =
            testData.passageQuestion.sumOf { it.spentTime }

        val remainingTime = passageQuizSelTime - timeSpent
        val currentQuestions =
            testData.passages.firstOrNull()?.currentQuestions ?: 0

        if (remainingTime <= 0) {
            //time is up: finish quiz
            _uiState.update {
                it.copy(
                    mainStatus = Status.Success,
                    currentSection = DrillSection.PassageQuiz,
                    currentPassageIndex = currentQuestions
                )
            }
            viewModelScope.launch {
                delay(300)
                _oneOffEvent.emit(DrillMainOneOffEvent.QuizTimeOut)
            }
            return
        }

        launch {

            delay(300)
            startQuizTimer(remainingTime)
        }
    }

    /**
     * The solution is requested for the vocab question currently returned by getVocabQues.
     */
    private fun showSolutionOf() {
        viewModelScope.launch {
            val quesId = uiState.value.getVocabQues().quesId
            _oneOffEvent.emit(DrillMainOneOffEvent.ShowVocabSolutionOf(quesId))
        }
    }

    /**
     * A SUBMIT status loads the test as a reattempt. On success, START and SUBMIT both begin at
     * Vocab, while the passage and resume statuses choose the matching section. The state is
     * filled before startSection runs, so the chosen section already sees the loaded test, the
     * time limit and timeFlow.
     */
    fun loadDrill(args: DrillMainScreenArgs) {
        call(method = {
            repository.fetchTestDrillData(
                testId = args.testId,
                utsr = args.utsr,
                isReAttempt = args.status == TestStatus.SUBMIT
            )
        },
            onStart = {
                _uiState.update { it.copy(mainStatus = Status.Loading) }
            },
            onFailure = {
                _uiState.update { st ->
                    st.copy(
                        mainStatus = it.asStatus()
                    )
                }
            },
            onSuccess = { t ->
                testData = TestDataMain(args.testId, args.drillName, args.status, args.utsr)
                val section = when (testData.status) {
                    TestStatus.START -> DrillSection.Vocab
                    TestStatus.SUBMIT -> DrillSection.Vocab
                    TestStatus.S_PASSAGE -> DrillSection.PassageSelection()
                    TestStatus.ATTEMPT_QUES -> DrillSection.PassageQuiz
                    TestStatus.RESUME_QUES -> DrillSection.PassageQuiz
                    // A vocab resume goes back into the quiz only if time was recorded on some
                    // question; otherwise it starts from the vocab section.
                    TestStatus.R_VOCAB -> onResumeVocab(t)
                    TestStatus.R_PASSAGE -> { DrillSection.PassageQuiz}
                    else -> TODO()
                }

                passageQuizSelTime = t.passages.firstOrNull()?.selectedQAT ?: 60000

                _uiState.update { st ->
                    st.copy(
                        isReattempt = args.status == TestStatus.SUBMIT,
                        drillLevel = args.level,
                        testData = mapTestData(t),
                        timeFlow = _drillTimerFlow,
                        isNewFormat = t.isNewFormat
                    )
                }
                startSection(section)
            })
    }

    /**
     * Passage options are shuffled once, when the test loads. Vocab options are instead reshuffled
     * every time switchNewVocabQuestion shows a question.
     */
    private fun mapTestData(t: UserTestData): UserTestData {
        return t.copy(
            passageQuestion = t.passageQuestion
                .map {
                    it.copy(optionList = it.optionList.shuffled())
                }
        )
    }

    /**
     * The report uses testData.testId, so it depends on loadDrill having succeeded first.
     * reportStatus follows the call through Loading, then either the failure status or Success.
     */
    fun reportQuestion(
        question: String,
        newsId: String,
        doubtMsg: String,
        context: Context,
        isMockDrill:Boolean=false,
        isPassage:Boolean = false
    ) {
        // On success the report task runs on the main thread, and reportStatus becomes Success.
        call(
            method = {
                repository.raiseDoubt(testData.testId, question, newsId, doubtMsg, isMockDrill, isPassage)
            },
            onStart = {
                _uiState.update { it.copy(reportStatus = Status.Loading) }
            },
            onFailure = { failure ->
                _uiState.update { it.copy(reportStatus = failure.asStatus()) }
            },
            onSuccess = {
                viewModelScope.launch(Dispatchers.Main) {
                    showQuestionReported(context)
                }
                _uiState.update { it.copy(reportStatus = Status.Success) }
            })
    }

    /**
     * If any vocab question has spentTime above 0, the quiz resumes at VocabQuiz; if all are at 0,
     * the drill restarts at the Vocab section.
     */
    private fun onResumeVocab(t: UserTestData): DrillSection {
        return if (t.vocabQues.any { it.spentTime > 0 })
            DrillSection.VocabQuiz
        else
            DrillSection.Vocab
    }

    /**
     * pauseDrill runs first so the time spent on this question is stored before the answer is
     * saved. After saving, a wrong answer opens its solution, and a right one moves to another
     * question unless every vocab answer is already correct.
     */
    private fun onVocabAnswerSelected(optionIndex: OptionIndex) {
        viewModelScope.launch {
            pauseDrill()
            val currentQuestion = uiState.value.getVocabQues()
            var noAttempt = currentQuestion.noOfAttempt

            // Only a wrong pick adds an attempt: noOfAttempt 1 becomes 2, and a right pick keeps
            // it at 1.
            if (optionIndex != currentQuestion.optRight) {
                noAttempt++
            }

            val updatedModel = currentQuestion.copy(
                noOfAttempt = noAttempt,
                optSelected = optionIndex
            )
            //update current state
            _uiState.update {
                it.copy(
                    testData = it.updatedVocabQues(updatedModel)
                )
            }

            // if user answer is incorrect then show solution popup
            // otherwise move on to another unsolved question
            if (!updatedModel.isAnswerCorrect())
                _oneOffEvent.emit(DrillMainOneOffEvent.ShowVocabSolutionOf(updatedModel.quesId))
            else if (!uiState.value.areAllVocabAnswersCorrect()) {
                switchNewVocabQuestion()
            }
        }
    }


    /**
     * A random unsolved question is picked; when none is left, nothing changes. The question
     * number in the pair goes up by one, the previous selection is cleared, and the options are
     * reshuffled. resumeDrill then restarts quesTimer, because the newly shown question is
     * unanswered.
     */
    private fun switchNewVocabQuestion() {

        viewModelScope.launch {
            val randomQuestion = uiState.value.testData.vocabQues.getRandomUnSolvedQues()

            randomQuestion?.let { newQuestion ->
                //update question number and id

                val newQuesNoAndId = Pair(
                    uiState.value.vocabCurrentQuesId.first + 1,
                    newQuestion.quesId
                )

                // A question counts as new when it has no selection or no recorded attempts.
                val isNewQues =
                    newQuestion.optSelected == OptionIndex.None || newQuestion.noOfAttempt == 0

                val modifiedQues = newQuestion.copy(
                    optionList = newQuestion.optionList.shuffled(),
                    optSelected = OptionIndex.None,
                    isNewQuestion = isNewQues
                )

                _uiState.update {
                    it.copy(
                        testData = it.updatedVocabQues(
                            modifiedQues
                        )
                    )
                }

                _uiState.update {
                    it.copy(
                        vocabCurrentQuesId = newQuesNoAndId
                    )
                }

                //resume the question timer
                resumeDrill()
            }
        }

    }

    /**
     * The chosen option is stored on the passage question with the matching id; an unknown id is
     * ignored. Neither timing nor correctness is touched here.
     */
    private fun onPassageAnswerSelected(event: DrillEvent.PassageAnswerSelected) {
        viewModelScope.launch {
            uiState.value.testData.passageQuestion.firstOrNull {
                it.quesId == event.id
            }?.let { question ->
                //update current state
                _uiState.update {
                    it.copy(
                        testData = it.updatedPassageQues(
                            question.copy(optSelected = event.optionIndex)
                        )
                    )
                }
            }
        }
    }


    /**
     * Loading and the target status are set first. pauseDrill then adds any running question time,
     * so the request built afterwards carries up-to-date spentTime; in a reattempt, pauseDrill
     * returns early. Every passage is sent with the current time limit and question index, and the
     * outcome goes to onSubmitFailure or navigateAfterSubmit.
     */
    internal fun submitDrill(testStatus: TestStatus) {
        viewModelScope.launch {

            _uiState.update {
                it.copy(
                    submitTestStatus = testStatus,
                    submitStatus = Status.Loading
                )
            }

            //collect time spent before submitting
            pauseDrill()

            val data = SubmitDrillRequestData(
                testId = uiState.value.testData.testId,
                utsr = uiState.value.testData.utsr,
                currentPassage = uiState.value.testData.currentPassage,
                currentVocab = uiState.value.testData.currentVocab,
                status = testStatus.apiValue,
                passages = uiState.value.testData.passages
                    .map {
                        it.copy(
                            selectedQAT = passageQuizSelTime,
                            currentQuestions = uiState.value.currentPassageIndex
                        )
                    },
                vocab = uiState.value.testData.vocab,
                vocabQuestions = uiState.value.testData.vocabQues,
                passageQuestions = uiState.value.testData.passageQuestion
            )
            call(method = {
                submitDrillRequest(data)
            }, onFailure = { failure ->
                onSubmitFailure(failure)
            }, onSuccess = {
                navigateAfterSubmit(testStatus)
            })
        }
    }


}
