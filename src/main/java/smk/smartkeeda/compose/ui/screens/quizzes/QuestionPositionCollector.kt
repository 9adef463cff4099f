/*
 * Selects the question at each emitted index in the shared UI state, tags crash reports with its
 * id and syncs the bookmark flag; indices outside the list are ignored.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.flow.FlowCollector

class QuestionPositionCollector(private val uiState:SolutionQuizScreenUiState):FlowCollector<Int>{
    override suspend fun emit(value: Int) {
        val question = uiState.questionDataList.getOrNull(value) ?: return
        FirebaseCrashlytics.getInstance().setCustomKey("QuestionNoId",question.questionId)
        uiState.currentQuestionPosition.value = value
        uiState.currentQuestion.value = question
        // Read after currentQuestion is reassigned, so the flag belongs to the newly selected
        // question.
        uiState.bookMark.value = uiState.currentQuestion.value.isBookmarked
    }
}
