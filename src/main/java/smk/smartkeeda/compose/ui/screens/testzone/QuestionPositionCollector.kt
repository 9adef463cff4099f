/*
 * Receives question positions from a flow and, when both the current section and the indexed
 * question exist, publishes that question into the shared screen state and records its id as a
 * Crashlytics custom key.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector
import smk.smartkeeda.compose.data.response.testzone.start.QuestionData
import smk.smartkeeda.compose.data.response.testzone.start.TestSection

class QuestionPositionCollector<T>(
    private val uiState: TestZoneStartTestScreenUiState,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Out-of-range section or question indexes are silently ignored; for example, emitting 7
        // for a section with five questions leaves all state untouched.
        uiState.sectionList.getOrNull(uiState.currentSectionPosition.value)?.let { section ->
            section.questionData.getOrNull(value)?.let { question ->
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("QuestionNoId", question.tqAutoID)
                uiState.apply {
                    currentQuestionPosition.value = value
                    currentQuestion.value = question
                    if (question.u == "Y") {
                        question.s = "Y"
                        question.u = "N"
                    }
                    selectedOption.value = question.selOpt
                    currentSection.value.lastQuestionNo = value
                    mark.value = question.isMark()
                    blingRing.value = false
                }
            }
        }
    }
}
