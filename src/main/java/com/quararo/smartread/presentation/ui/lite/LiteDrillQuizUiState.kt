/*
 * Immutable state for a lite drill quiz screen, holding separate statuses for loading, submit,
 * report and word submissions, the current vocab question id, the passage position, the test data
 * and per-word answer maps. The helper methods read questions out of testData. The update helpers
 * return a new UserTestData rather than a new state, so the caller copies it back into the state.
 */
package com.quararo.smartread.presentation.ui.lite

import com.quararo.smartread.domain.entities.LinkWordToRealLife
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.domain.entities.UserTestData
import com.quararo.smartread.domain.entities.UserWordSentence
import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.utils.AvailableLanguage
import com.quararo.smartread.utils.DrillLevel
import com.quararo.smartread.utils.SmartReadTypeEnum
import com.quararo.smartread.utils.TestStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.update

data class LiteDrillQuizUiState(
    val mainStatus: Status = Status.Idle,
    val submitStatus: Status = Status.Idle,
    val vocabCurrentQuesId: Pair<Int, String> = Pair(0, ""),
    val currentSection: DrillSection = DrillSection.None,
    val pauseDialogState: Boolean = false,
    val timeFlow: Flow<Long> = flowOf(0L),
    val isReattempt: Boolean = false,
    val drillLevel: DrillLevel = DrillLevel.EASY,
    val testData: UserTestData = UserTestData(),
    val submitTestStatus: TestStatus? = null,
    val solutionTime: Pair<Long, Long>? = null,
    val isMockDrill: Boolean = false,
    val isFreeVocab: Boolean = false,
    val isEnglishLanguage: Boolean = true,
    val reportStatus: Status = Status.Idle,
    val isGrammar: Boolean = false,
    val drillName: String = "",
    val isNewFormat: Boolean = false,
    val currentPassageIndex: Int = 0,
    val drillType: SmartReadTypeEnum = SmartReadTypeEnum.None,
    val wordSubmitStatus: Status = Status.Idle,
    val vocabWordSentences: Map<String, UserWordSentence> = emptyMap(),
    val linkWordSubmitStatus: Status = Status.Idle,
    val linkWordToRealLife: Map<String, LinkWordToRealLife> = emptyMap(),
    val extraLang: AvailableLanguage = AvailableLanguage.English
) {
    /**
     * An empty vocabQues list yields true, since all() holds vacuously.
     */
    fun areAllVocabAnswersCorrect(): Boolean = testData.vocabQues.all { it.isAnswerCorrect() }
    /**
     * Counts only questions that are both answered correctly and flagged isImportant, so it can be
     * lower than the number of correct answers.
     */
    fun correctVocabQuesCount() = testData.vocabQues.count { it.isAnswerCorrect() && it.isImportant }

    /**
     * An unmatched id, such as the initial empty id, yields a default Question() instead of null.
     */
    fun getVocabQues(id: String = vocabCurrentQuesId.second) =
        testData.vocabQues.firstOrNull { it.quesId == id } ?: Question()

    fun isPassageAvailable() = testData.passages.isNotEmpty()
    fun getPassageQuesByIndex(index: Int = currentPassageIndex) =
        testData.passageQuestion[index]

    /**
     * The questions are matched by quesId, so the caller must pass a question whose quesId matches
     * an existing one.
     */
    fun updatedVocabQues(ques: Question) = testData.copy(
        vocabQues = testData.vocabQues.update(ques) {
            it.quesId == ques.quesId
        }
    )

    fun updatedPassageQues(ques: Question) = testData.copy(
        passageQuestion = testData.passageQuestion.update(ques) {
            it.quesId == ques.quesId
        }
    )
}
