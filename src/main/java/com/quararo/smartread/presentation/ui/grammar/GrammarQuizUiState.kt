/*
 * Holds the grammar quiz screen's immutable state, with tests keyed by index and currentTestIndex
 * choosing the active one. The update helpers copy the map and the active test, then return a new
 * map for the caller to place into a fresh copy of this state. The getters and lookups all read
 * that same active entry.
 */
package com.quararo.smartread.presentation.ui.grammar

import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.domain.entities.TestDataNewModel
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.utils.TestStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.update

data class GrammarQuizUiState(
    val status: Status = Status.Idle,
    val currentSection: DrillSection = DrillSection.None,
    val currentTestIndex: Int = 0,
    val title: String = "",
    val currentQuesId: Pair<Int, String> = Pair(0, ""),
    val tests: Map<Int, TestDataNewModel> = emptyMap(),
    val isReattempt: Boolean = false,
    val pauseDialogState: Boolean = false,
    val submitStatus: Status = Status.Idle,
    val submitTestStatus: TestStatus? = null,
    val progress: Float = 0f,
    val streak: Pair<Int, String> = Pair(0, ""),
    val timeFlow: Flow<Long> = flowOf(),
) {
    /**
     * Throws if no test is stored under currentTestIndex. The question to update is picked by
     * quesId through the update helper, so only the active entry of the returned map is rebuilt.
     */
    fun updatedVocabQues(ques: Question): Map<Int, TestDataNewModel> {
        return tests.toMutableMap().apply {
            val data = this[currentTestIndex]!!
            this[currentTestIndex] = data.copy(
                vocabQues = data.vocabQues.update(ques) { it.quesId == ques.quesId },
            )
        }.toMap()
    }

    /**
     * Works like updatedVocabQues, but acts on the passage question list.
     */
    fun updatedPassageQues(ques: Question): Map<Int, TestDataNewModel> {
        return tests.toMutableMap().apply {
            val data = this[currentTestIndex]!!
            this[currentTestIndex] = data.copy(
                passageQues = data.passageQues.update(ques) { it.quesId == ques.quesId },
            )
        }.toMap()
    }

    /**
     * Falls back to an empty default test, unlike vocab and ques below, which throw when the index
     * has no entry.
     */
    val currentTest: TestDataNewModel get() = tests[currentTestIndex] ?: TestDataNewModel()

    val vocab: List<VocabModel> get() = tests[currentTestIndex]!!.vocab

    val ques: List<Question> get() = tests[currentTestIndex]!!.vocabQues

    fun totalQues(): Int {
        var total = 0
        // Counts vocab questions only, so passage questions are left out; for example, tests with
        // 5 and 3 vocab questions give 8.
        tests.values.forEach { total += it.vocabQues.size }
        return total
    }

    fun getVocabQues(id: String = this.currentQuesId.second): Question {
        // Defaults to the currently selected question id. An unknown id gives a blank Question
        // instead of null.
        return tests[currentTestIndex]!!.vocabQues.find { it.quesId == id } ?: Question()
    }

    /**
     * Assumes keys run from 0 to size-1, so with 3 tests only index 2 is last; with no tests,
     * index 0 is not last because size-1 is -1.
     */
    val isLastTest: Boolean get() = currentTestIndex == tests.size - 1
}
