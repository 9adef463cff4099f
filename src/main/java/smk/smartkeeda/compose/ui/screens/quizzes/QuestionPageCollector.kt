/*
 * Reacts to each page index emitted by a flow and copies the matching question into the UI state.
 * An index outside the question list is ignored, so the state is left unchanged.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.FlowCollector

class QuestionPageCollector(
    private val uiState: AttempQuizScreenUiState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        uiState.questionDataList.value.questionList.getOrNull(value)?.let { que ->
            FirebaseCrashlytics.getInstance()
                .setCustomKey("QuestionNoId", que.questionId)
            // With 10 questions, index 9 gives 9 + 1 == 10, so isLast becomes true.
            uiState.isLast.value = value + 1 == uiState.totalQuestions.value
            uiState.currentQuestionPosition.value = value
            uiState.currentQuestion.value = que
            uiState.selectedOption.value =
                que.selOption
            // This flag change is written on the question object held in the list, so it runs only
            // the first time that question's index is emitted.
            if (que.u == "Y") {
                que.s = "Y"
                que.u = "N"
            }
        }
    }
}
