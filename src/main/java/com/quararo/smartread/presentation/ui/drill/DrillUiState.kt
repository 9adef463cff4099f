package com.quararo.smartread.presentation.ui.drill

import com.quararo.smartread.domain.entities.LinkWordToRealLife
import com.quararo.smartread.domain.entities.PassageModel
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.domain.entities.TestDataNewModel
import com.quararo.smartread.domain.entities.UserWordSentence
import com.quararo.smartread.utils.AvailableLanguage
import com.quararo.smartread.utils.DrillLevel
import com.quararo.smartread.utils.SmartReadTypeEnum
import com.quararo.smartread.utils.TestStatus
import com.quararo.smartread.utils.roundToMinutes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update as updateState
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.update

/**
 * State of a full drill (and of the free-vocab, current-affairs and grammar drills built on it):
 * the tests keyed by index, the test in progress and the section shown.
 */
data class DrillUiState(
    val mainStatus: Status = Status.Idle,
    val currentSection: DrillSection = DrillSection.None,
    val currentTestIndex: Int = 0,
    val tests: Map<Int, TestDataNewModel> = emptyMap(),
    val vocabCurrentQuesId: Pair<Int, String> = Pair(0, ""),
    val isReattempt: Boolean = false,
    val pauseDialogState: Boolean = false,
    val submitStatus: Status = Status.Idle,
    val submitTestStatus: TestStatus? = null,
    val reportStatus: Status = Status.Idle,
    val timeFlow: Flow<Long> = flowOf(0L),
    val drillLevel: DrillLevel = DrillLevel.EASY,
    val drillName: String = "",
    val drillType: SmartReadTypeEnum = SmartReadTypeEnum.None,
    val masterySolutionTimes: Pair<Long, Long>? = null,
    val isMockDrill: Boolean = false,
    val isFreeVocab: Boolean = false,
    val isNewsOnly: Boolean = false,
    val isSmartPointsOnly: Boolean = false,
    val isNewFormat: Boolean = false,
    val isEnglishLanguage: Boolean = true,
    val extraLang: AvailableLanguage = AvailableLanguage.English,
    val wordSubmitStatus: Status = Status.Idle,
    val vocabWordSentences: Map<String, UserWordSentence> = emptyMap(),
    val linkWordSubmitStatus: Status = Status.Idle,
    val linkWordToRealLife: Map<String, LinkWordToRealLife> = emptyMap(),
) {
    /**
     * Falls back to an empty model when no test exists at currentTestIndex.
     */
    val currentTest: TestDataNewModel get() = tests[currentTestIndex] ?: TestDataNewModel()

    val isLastTest: Boolean get() = currentTestIndex == tests.size - 1

    val isPassageAvailable: Boolean get() = currentTest.passage != null

    /**
     * An empty vocab quiz counts as all correct.
     */
    val isAllCorrect: Boolean get() = currentTest.vocabQues.all { it.isAnswerCorrect() }

    /**
     * Every question of every test, vocab questions before passage questions, in test order.
     */
    val entireQues: List<Question> get() = tests.values.flatMap { it.vocabQues + it.passageQues }

    fun getVocabQues(id: String = vocabCurrentQuesId.second): Question =
        currentTest.vocabQues.firstOrNull { it.quesId == id } ?: Question()

    fun getPassageQues(id: String): Question =
        currentTest.passageQues.firstOrNull { it.quesId == id } ?: Question()

    fun getPassageQuesByIndex(index: Int): Question = currentTest.passageQues[index]

    fun getQuesPassage(question: Question): PassageModel? =
        tests.values.firstOrNull { test -> test.passageQues.any { it.quesId == question.quesId } }?.passage

    fun correctVocabQuesCount(): Int = currentTest.vocabQues.count { it.isAnswerCorrect() && it.isImportant }

    /**
     * "spent/total min" for a mastery solution, else null.
     */
    fun displayMasterySolutionTime(): String? =
        masterySolutionTimes?.let { (spent, total) -> "${spent.roundToMinutes()}/${total.roundToMinutes()} min" }

    /**
     * Returns a new tests map with the question replaced in the current test; the state itself is
     * unchanged.
     */
    fun updatedVocabQues(ques: Question): Map<Int, TestDataNewModel> = tests.update(
        currentTestIndex,
        currentTest.copy(vocabQues = currentTest.vocabQues.update(ques) { it.quesId == ques.quesId })
    )

    fun updatedPassageQues(ques: Question): Map<Int, TestDataNewModel> = tests.update(
        currentTestIndex,
        currentTest.copy(passageQues = currentTest.passageQues.update(ques) { it.quesId == ques.quesId })
    )
}

/**
 * Atomic update whose block runs with the old value as receiver.
 */
internal fun <T> MutableStateFlow<T>.update(block: T.() -> T) = updateState { it.block() }
