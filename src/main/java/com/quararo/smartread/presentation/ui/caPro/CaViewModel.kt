/*
 * Runs a vocabulary drill for current-affairs mock tests. It fetches the user's test data, splits
 * the words into sets, and takes the user through each set's word list and then a quiz on the
 * words marked important. Two state flows feed the screens, one for the start screen and one for
 * the quiz, and two shared flows carry one-off events. Calls go in order: fetchQuizData, then
 * startSection, then onCompleteSection for each finished section, which moves currentTestIndex
 * forward until the drill is submitted or sends the user home. One timer measures each quiz
 * question: resumeDrill starts it, and pauseDrill stops it and adds the elapsed time to the
 * question named by vocabCurrentQuesId.second.
 */
package com.quararo.smartread.presentation.ui.caPro

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.domain.entities.SubmitDrillRequestData
import com.quararo.smartread.domain.entities.TestDataNewModel
import com.quararo.smartread.domain.entities.UserTestData
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.domain.repositoy.ChapterListItemDto
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.presentation.ui.drill.DrillUiState
import com.quararo.smartread.utils.AvailableLanguage
import com.quararo.smartread.utils.TestStatus
import com.quararo.smartread.utils.getRandomUnSolvedQues
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost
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
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.entities.CaMockDrill
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.shared.util.safeDivide
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.asStatus

@HiltViewModel
class CaViewModel @Inject constructor(
    internal val repository: SmartReadRepository,
    private val preferenceManager: PreferenceManager
) : BaseViewModel() {

    /**
     * Raw response from the last successful fetch. submitTest reads testId and utsr from it, and
     * it returns without sending anything while this is null.
     */
    internal var userTestData: UserTestData? = null


    internal val _startUiState = MutableStateFlow(CaStartUiState())
    val startUiState: StateFlow<CaStartUiState> = _startUiState.asStateFlow()

    /**
     * Holds the tests map, keyed by set index from 0, plus the current set, section and question
     * that the other methods read back through quizUiState.value.
     */
    internal val _quizUiState = MutableStateFlow(DrillUiState())
    val quizUiState: StateFlow<DrillUiState> = _quizUiState.asStateFlow()

    /**
     * Navigation and solution-dialog events for the quiz screen; a shared flow so each event is
     * delivered once, not replayed as state.
     */
    internal val _oneOffEvent = MutableSharedFlow<DrillMainOneOffEvent>()
    val oneOffEventFlow: SharedFlow<DrillMainOneOffEvent> = _oneOffEvent.asSharedFlow()

    internal val _oneOffStartEvent = MutableSharedFlow<CaOneOffEvent>()
    val oneOffStartEventFlow: SharedFlow<CaOneOffEvent> = _oneOffStartEvent.asSharedFlow()

    /**
     * Handed to the quiz state as timeFlow when data loads.
     */
    private val _drillTimerFlow = MutableStateFlow(0L)

    /**
     * Times only the question on screen; pauseDrill and onVocabAnswerSelected stop it before its
     * time is added to that question.
     */
    private var quesTimer = StaticEventTimer()
    /**
     * Empty until fetchQuizData succeeds; reportQuestion sends it as the drill id.
     */
    private var drillId = ""

    fun loadLastLanguage(isHindiAvailable: Boolean) {
        viewModelScope.launch {
            val lastSelected = preferenceManager.getData(PreferenceKeys.CA_ENG_LANG_SELECTED_KEY)
            // English unless Hindi is available and was the last explicit choice
            val isEnglish = !isHindiAvailable || lastSelected != false
            _startUiState.update { it.copy(isEnglish = isEnglish) }
        }
    }

    /**
     * Maps the boolean choice to a language and hands off to prepareMainDrill.
     */
    fun prepareDrill(
        item: CaMockDrill,
        vocabCount: Int,
        isEngSelected: Boolean,
        chapterList: List<ChapterListItemDto>
    ) {
        viewModelScope.launch {
            prepareMainDrill(
                item = item,
                vocabCount = vocabCount,
                chapterList = chapterList,
                language = if (isEngSelected) AvailableLanguage.English else AvailableLanguage.Hindi
            )
        }
    }

    /**
     * Starts a further coroutine for startMainDrill, so the caller's launch returns before the
     * drill starts.
     */
    private fun prepareMainDrill(
        item: CaMockDrill,
        vocabCount: Int,
        chapterList: List<ChapterListItemDto>,
        language: AvailableLanguage
    ) {
        viewModelScope.launch {
            startMainDrill(
                item = item,
                chapterList = chapterList,
                vocabCount = vocabCount,
                language = language
            )
        }
    }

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
                _quizUiState.update {
                    it.copy(
                        mainStatus = Status.Loading,
                        isReattempt = args.isReAttempt,
                    )
                }
            },
            onFailure = { failure ->
                _quizUiState.update {
                    it.copy(
                        mainStatus = failure.asStatus()
                    )
                }
            },
            onSuccess = { testData ->

                userTestData = testData

                val vocabCount = if (args.isNewsOnly) {
                    // News-only drills use the full word count as the set size, so ceil(n / n)
                    // gives exactly one set.
                    testData.vocab.size
                } else {
                    // A first attempt takes a non-zero set size from the server; a reattempt, or a
                    // server value of 0, falls back to the caller's vocabCount.
                    if (args.isReAttempt.not() && testData.vocabCount != 0)
                        testData.vocabCount
                    else
                        args.vocabCount
                }

                val mappedTests = if (args.isReAttempt.not()) {
                    // First attempts keep every word; reattempts rebuild the sets from important
                    // words only, with their question times cleared.
                    mapTests(testData, vocabCount)
                } else {
                    retakeTests(testData, vocabCount)
                }

                var currentTestIndex = testData.currentVocab

                val startSection = if (args.status != TestStatus.START) {
                    // Resume at the first set that still has a wrongly answered important question
                    val changeIndex = mappedTests.values.indexOfFirst { test ->
                        test.vocabQues.filter {
                            it.isImportant
                        }.any { !it.isAnswerCorrect() }
                    }

                    // Overrides the server's saved position only when some set still has an
                    // important question not answered correctly; -1 means none does.
                    if (currentTestIndex != changeIndex && changeIndex != -1) {
                        currentTestIndex = changeIndex
                    }


                    // If any important question in the resumed set already has time spent, the
                    // user had reached its quiz, so they resume there; otherwise they restart on
                    // the word list.
                    if (mappedTests[currentTestIndex]?.vocabQues?.filter { it.isImportant }
                            ?.any {
                                it.spentTime > 0
                            } == true) DrillSection.VocabQuiz
                    else DrillSection.Vocab
                } else {
                    DrillSection.Vocab
                }

                if (((testData.vocabQues.isEmpty() && args.isNewsOnly.not()) || testData.vocab.isEmpty()) || mappedTests.isEmpty()) {
                    // Fails when there are no words, no sets, or no questions outside news-only
                    // mode. userTestData is already stored at this point, but drillId and the
                    // tests are not.
                    _quizUiState.update {
                        it.copy(
                            mainStatus = Status.Failure(
                                "No Question Found",
                                Error.OTHER
                            )
                        )
                    }
                    return@call
                }

                drillId = args.testId

                _quizUiState.update {
                    // Stores the sets and the resume index first, because startSection reads them
                    // from quizUiState.value.
                    it.copy(
                        timeFlow = _drillTimerFlow,
                        isReattempt = args.isReAttempt,
                        currentTestIndex = currentTestIndex,
                        tests = mappedTests,
                        isEnglishLanguage = args.isEnglish,
                        isSmartPointsOnly = args.isSmartPointsOnly,
                        isNewsOnly = args.isNewsOnly
                    )
                }

                startSection(startSection)
            }
        )
    }

    /**
     * Picks the next question from the current set whose word is marked important, then restarts
     * the question timer. It does nothing if getRandomUnSolvedQues finds no question.
     */
    fun switchNewVocabQuestion() {
        viewModelScope.launch {
            val vocabIds = quizUiState.value.currentTest.vocab.filter {
                it.isImportant
            }

            val vocabQues = quizUiState.value.currentTest.vocabQues.filter { vocabQues ->
                vocabIds.any {
                    it.id == vocabQues.masterId
                }
            }

            val currentQue = vocabQues.getRandomUnSolvedQues() ?: return@launch
            // The options are shuffled and the selection cleared so the question is shown fresh.
            // It counts as new when no option was ever picked or it has no attempts.
            val newVocabQues = currentQue.copy(
                optionList = currentQue.optionList.shuffled(),
                optSelected = OptionIndex.None,
                isNewQuestion = currentQue.optSelected == OptionIndex.None || currentQue.noOfAttempt == 0
            )

            // first is a running count bumped on every switch, so a repeat of the same question
            // still gives a new pair. second is the question id that updateQuestionTime charges
            // time to.
            val quesId =
                Pair(quizUiState.value.vocabCurrentQuesId.first + 1, newVocabQues.quesId)

            _quizUiState.update {
                it.copy(
                    tests = it.updatedVocabQues(newVocabQues)
                )
            }

            // Set after the question is written into the tests, so getVocabQues in resumeDrill
            // finds the new copy.
            _quizUiState.update {
                it.copy(
                    vocabCurrentQuesId = quesId
                )
            }

            resumeDrill()
        }
    }

    /**
     * Cuts the full word list into consecutive sets of vocabCount and gives each set the questions
     * whose masterId belongs to one of its words.
     */
    private fun mapTests(
        data: UserTestData,
        vocabCount: Int
    ): Map<Int, TestDataNewModel> {

        val tests = HashMap<Int, TestDataNewModel>()

        // The set count is rounded up, so 25 items with vocabCount 10 give 2.5, which becomes 3
        // sets holding items 0–9, 10–19 and 20–24.
        val totalSets = ceil(safeDivide(data.vocab.size, vocabCount)).roundToInt()

        repeat(totalSets) { set ->
            val startIndex = set * vocabCount
            // The last set is clipped to the list end, so for 25 words and size 10 set 2 covers
            // indices 20 to 24.
            val endIndex = (startIndex + vocabCount).coerceAtMost(data.vocab.size)

            val subList =
                data.vocab.subList(
                    startIndex,
                    endIndex
                )

            val subListImpVocab = subList.filter { it.isImportant }

            val subListQues =
                data.vocabQues
                    .filter { q -> subList.any { it.id == q.masterId } }
                    .map {
                        // A question's isImportant copies the flag of its word in this set, so the
                        // quiz filters need only look at questions.
                        it.copy(
                            isImportant = subListImpVocab.any { c -> c.id == it.masterId }
                        )
                    }

            tests[set] = TestDataNewModel(
                vocab = subList,
                vocabQues = subListQues
            )

        }

        return tests
    }

    /**
     * Used for reattempts. It sets up as mapTests but over important words only, so every set
     * holds only words to revise.
     */
    private fun retakeTests(
        data: UserTestData,
        vocabCount: Int
    ): Map<Int, TestDataNewModel> {

        val tests = HashMap<Int, TestDataNewModel>()

        val vocab = data.vocab.filter { it.isImportant }

        val totalSets = ceil(safeDivide(vocab.size, vocabCount)).roundToInt()

        repeat(totalSets) { set ->
            val startIndex = set * vocabCount
            val endIndex = (startIndex + vocabCount).coerceAtMost(vocab.size)

            val subList =
                vocab.subList(
                    startIndex,
                    endIndex
                )

            val subListQues =
                data.vocabQues
                    .filter { q -> subList.any { it.id == q.masterId } }
                    .map {
                        // Spent time is zeroed so the resume check and timing start from nothing
                        // on a retake.
                        it.copy(
                            spentTime = 0L,
                            isImportant = vocab.any { c -> c.id == it.masterId }
                        )
                    }

            tests[set] = TestDataNewModel(
                vocab = subList,
                vocabQues = subListQues
            )

        }

        return tests
    }

    /**
     * On a first attempt where every important question is already correct, it submits at once
     * instead of showing a section. Otherwise it draws a question for the quiz section, sets the
     * section, and ends the loading state.
     */
    private fun startSection(section: DrillSection) {
        viewModelScope.launch {

            if (isAllCorrect() && quizUiState.value.isReattempt.not()) {
                _quizUiState.update { it.copy(mainStatus = Status.Success) }
                submitTest(TestStatus.SUBMIT)
                return@launch
            }

            when (section) {

                DrillSection.Vocab -> Unit

                DrillSection.VocabQuiz -> {
                    switchNewVocabQuestion()
                }

                DrillSection.None -> Unit
                else -> Unit
            }

            _quizUiState.update { it.copy(currentSection = section) }

            // Only the first load leaves mainStatus at Loading; later calls from onCompleteSection
            // keep the current status.
            if (quizUiState.value.mainStatus == Status.Loading)
                _quizUiState.update { it.copy(mainStatus = Status.Success) }

        }
    }

    /**
     * True when no important question is in the current set, because all() on an empty list is
     * true.
     */
    private fun isAllCorrectInCurrentTest(): Boolean {
        return quizUiState.value.currentTest.vocabQues
            .filter { it.isImportant }
            .all { it.isAnswerCorrect() }
    }

    /**
     * Checks every set. With no important questions at all it returns true, so a first attempt is
     * submitted as soon as it starts.
     */
    fun isAllCorrect(): Boolean {
        return quizUiState.value.tests.values
            .flatMap { dto -> dto.vocabQues }
            .filter { it.isImportant }
            .all { it.isAnswerCorrect() }
    }

    /**
     * Moves on after a section ends. A news-only reattempt goes home, and a news-only drill or a
     * fully correct first attempt is submitted.
     */
    fun onCompleteSection(section: DrillSection) {
        viewModelScope.launch {

            if (quizUiState.value.isNewsOnly && quizUiState.value.isReattempt) {
                _oneOffEvent.emit(DrillMainOneOffEvent.NavigateToHome)
                return@launch
            }

            if ((isAllCorrect() && quizUiState.value.isReattempt.not()) || quizUiState.value.isNewsOnly) {
                _quizUiState.update { it.copy(mainStatus = Status.Success) }
                submitTest(TestStatus.SUBMIT)
                return@launch
            }

            when (section) {

                DrillSection.Vocab -> {

                    val vocab = quizUiState.value.currentTest.vocab

                    // A set with any important word goes on to its quiz. A set with none skips
                    // straight to the next set or the end.
                    if (vocab.any { it.isImportant })
                        startSection(DrillSection.VocabQuiz)
                    else {
                        if (quizUiState.value.isLastTest) {
                            if (quizUiState.value.isReattempt) {
                                _oneOffEvent.emit(DrillMainOneOffEvent.NavigateToHome)
                            } else
                                submitTest(TestStatus.SUBMIT)
                        } else {
                            // The section is cleared, the index moved and the word list shown
                            // again with 250 ms gaps, so the screen sees the set change as
                            // separate states.
                            _quizUiState.update { it.copy(currentSection = DrillSection.None) }
                            delay(250)

                            _quizUiState.update { it.copy(currentTestIndex = it.currentTestIndex + 1) }
                            delay(250)

                            _quizUiState.update { it.copy(currentSection = DrillSection.Vocab) }
                        }

                    }

                }

                DrillSection.VocabQuiz -> {
                    // After a quiz the next set opens on its word list. After the last set a
                    // reattempt goes home and a first attempt is submitted.
                    if (quizUiState.value.isLastTest.not())
                        _quizUiState.update {
                            it.copy(
                                currentSection = DrillSection.Vocab,
                                currentTestIndex = it.currentTestIndex + 1
                            )
                        }
                    else {
                        if (quizUiState.value.isReattempt) {
                            _oneOffEvent.emit(DrillMainOneOffEvent.NavigateToHome)
                        } else
                            submitTest(TestStatus.SUBMIT)
                    }
                }

                DrillSection.None -> Unit
                else -> Unit
            }

        }
    }

    /**
     * Can also close the pause dialog. The timer runs only during a first-attempt quiz while the
     * question on screen is unanswered, so reattempts record no time.
     */
    fun resumeDrill(updateDialogState: Boolean = false) {
        if (updateDialogState) _quizUiState.update {
            it.copy(
                pauseDialogState = false
            )
        }

        if (quizUiState.value.isReattempt || quizUiState.value.currentSection != DrillSection.VocabQuiz) return

        if (!quizUiState.value.getVocabQues().isQuestionAnswered())
            quesTimer.start()
    }

    /**
     * Asks the screen to show the solution for the question on screen.
     */
    fun showSolutionOf() {
        viewModelScope.launch {
            _oneOffEvent.emit(
                DrillMainOneOffEvent.ShowVocabSolutionOf(
                    quizUiState.value.getVocabQues().quesId
                )
            )
        }
    }

    /**
     * Mirrors resumeDrill under the same conditions: it stops the timer and banks the elapsed time
     * into the current question.
     */
    fun pauseDrill(updateDialogState: Boolean = false) {
        if (updateDialogState) _quizUiState.update {
            it.copy(
                pauseDialogState = true
            )
        }

        if (quizUiState.value.isReattempt || quizUiState.value.currentSection != DrillSection.VocabQuiz) return

        if (!quizUiState.value.getVocabQues().isQuestionAnswered())
            updateQuestionTime()
    }

    /**
     * Rewrites only the set at currentTestIndex inside one atomic update; every other set is kept
     * as it was.
     */
    private fun updateTest(block: (DrillUiState, TestDataNewModel) -> TestDataNewModel) {
        _quizUiState.update { prev ->
            val updatedTests = prev.tests.mapValues { (index, test) ->
                if (index == prev.currentTestIndex) block(prev, test) else test
            }
            prev.copy(tests = updatedTests)
        }
    }

    /**
     * For example, a question with 4000 ms spent and 2500 ms elapsed ends with 6500 ms. A null
     * elapsed time leaves the set unchanged.
     */
    private fun updateQuestionTime() {
        if (quizUiState.value.currentSection != DrillSection.VocabQuiz)
            return

        updateTest { state, item ->
            val elapsedTime = quesTimer.stopAndGetElapsedTime()

            if (elapsedTime != null) {
                val vocabQues = item.vocabQues.map {
                    if (it.quesId == state.vocabCurrentQuesId.second) {
                        val spentTime = it.spentTime + elapsedTime
                        it.copy(spentTime = spentTime)
                    } else it
                }

                item.copy(vocabQues = vocabQues)

            } else item
        }
    }

    /**
     * Pauses first so time spent is charged before the answer is stored. noOfAttempt grows only on
     * a wrong pick, e.g. 0 to 1, and stays the same on a right one.
     */
    fun onVocabAnswerSelected(optionIndex: OptionIndex) {
        viewModelScope.launch {
            pauseDrill()

            val newQues = quizUiState.value.getVocabQues().let {
                it.copy(
                    optSelected = optionIndex,
                    noOfAttempt = if (optionIndex == it.optRight) it.noOfAttempt
                    else it.noOfAttempt + 1
                )
            }

            _quizUiState.update {
                it.copy(
                    tests = it.updatedVocabQues(newQues)
                )
            }

            // A wrong answer opens the solution. A right answer draws another question while any
            // important question in the set is still wrong. Once all are right, nothing further
            // happens here.
            if (!newQues.isAnswerCorrect()) {
                _oneOffEvent.emit(DrillMainOneOffEvent.ShowVocabSolutionOf(newQues.quesId))
            } else if (!isAllCorrectInCurrentTest()) {
                switchNewVocabQuestion()
            }

        }
    }

    /**
     * Shows submit progress and pauses the timer so the current question's time is included, then
     * sends every set's words and questions.
     */
    fun submitTest(testStatus: TestStatus) {
        _quizUiState.update {
            it.copy(
                submitStatus = Status.Loading,
                submitTestStatus = testStatus
            )
        }

        pauseDrill()

        viewModelScope.launch {

            // The current set index is sent as the saved position that fetchQuizData later reads
            // back as currentVocab.
            val testId = quizUiState.value.currentTestIndex

            val userTestDataX = userTestData ?: return@launch

            // The request flattens the words and questions of all sets in map order, and sends
            // empty passage fields with currentPassage 0.
            val requestData = SubmitDrillRequestData(
                testId = userTestDataX.testId,
                utsr = userTestDataX.utsr,
                currentPassage = 0,
                currentVocab = testId,
                status = testStatus.apiValue,
                passages = emptyList(),
                vocab = quizUiState.value.tests.values.flatMap {
                    it.vocab
                },
                vocabQuestions = quizUiState.value.tests.values.flatMap {
                    it.vocabQues
                },
                passageQuestions = emptyList(),
            )

            // On success the status is marked done and submitNavigation picks where to go for this
            // status; failures go to submitFailure.
            call(
                method = { submitDrill(requestData) },
                onFailure = { failure -> submitFailure(failure) },
                onSuccess = {
                    _quizUiState.update {
                        it.copy(
                            submitStatus = Status.Success,
                            submitTestStatus = testStatus
                        )
                    }
                    submitNavigation(testStatus)
                },
            )

        }

    }

    /**
     * Updates both screens and saves the choice, which loadLastLanguage reads back on a later
     * start.
     */
    fun toggleLanguage(engSelected: Boolean) {
        viewModelScope.launch {
            _startUiState.update { it.copy(isEnglish = engSelected) }
            _quizUiState.update { it.copy(isEnglishLanguage = engSelected) }
            preferenceManager.setData(
                key = PreferenceKeys.CA_ENG_LANG_SELECTED_KEY,
                value = engSelected
            )
        }
    }

    /**
     * Reports a doubt against drillId with isMockDrill set and isPassage cleared, so drillId is
     * empty if no fetch has succeeded.
     */
    fun reportQuestion(
        question: String,
        newsId: String,
        doubtMsg: String,
        context: Context
    ) {
        call(method = {
            repository.raiseDoubt(
                drillId,
                question,
                newsId,
                doubtMsg,
                isMockDrill = true,
                isPassage = false
            )
        },
            onStart = {
                _quizUiState.update {
                    it.copy(
                        reportStatus = Status.Loading
                    )
                }
            },
            onFailure = { failure ->
                _quizUiState.update {
                    it.copy(
                        reportStatus = failure.asStatus()
                    )
                }
            },

            onSuccess = { _ ->
                viewModelScope.launch(Dispatchers.Main) {
                    // The toast is posted on the main dispatcher because Android needs the main
                    // thread to show it.
                    Toast.makeText(context, "Reported successfully", Toast.LENGTH_SHORT).show()
                }

                _quizUiState.update {
                    it.copy(
                        reportStatus = Status.Success
                    )
                }
            }

        )
    }

    /**
     * Flips the flag using the caller's copy of the word. It changes the word and its questions
     * only within the current set, which changes what the quiz and the all-correct checks include.
     */
    fun toggleImportantVocab(vocab: VocabModel) {
        viewModelScope.launch {
            updateTest { _, item ->
                item.copy(
                    vocab = item.vocab.map {
                        if (it.id == vocab.id)
                            it.copy(isImportant = vocab.isImportant.not())
                        else it
                    },
                    vocabQues = item.vocabQues.map {
                        if (it.masterId == vocab.id)
                            it.copy(isImportant = vocab.isImportant.not())
                        else it
                    }
                )
            }
        }
    }

    /**
     * Stores the smart-points toggle in the quiz state.
     */
    fun updateSmartPointState(isSmartPointsOnly: Boolean) {
        _quizUiState.update {
            it.copy(
                isSmartPointsOnly = isSmartPointsOnly
            )
        }
    }

    /**
     * Loads chapters for the id and passes loading, failure and success to their own handlers.
     */
    fun loadChapterList(id: String) {
        viewModelScope.launch {
            call(
                method = { loadChapterListFlow(id) },
                onStart = { markChapterListLoading() },
                onFailure = { failure -> applyChapterListFailure(failure) },
                onSuccess = { chapters -> applyChapterList(chapters) },
            )
        }
    }
}
