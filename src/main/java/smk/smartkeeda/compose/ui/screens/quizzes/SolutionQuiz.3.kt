package smk.smartkeeda.compose.ui.screens.quizzes

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.viewmodel.QuizViewModel
import smk.smartkeeda.compose.util.toast

// Doubt-submission and answer-loading handlers of the solution quiz screen,
// plus the effect that observes the pager's current page.
internal fun SolutionQuizLambda6Lambda5(
    state: SolutionQuizScreenUiState,
    model: QuizViewModel,
    scope: CoroutineScope,
    context: Context,
    showDoubtDialog: MutableState<Boolean>,
) {
    // An empty doubt only shows a toast and leaves the dialog open.
    if (state.doubt.value.isNotEmpty()) {
        // The question text sent matches the selected language.
        val question =
            if (state.isHindiSelected.value) state.currentQuestion.value.questionHindi.question else state.currentQuestion.value.questionEnglish.question
        model.raiseDoubt(
            state.userId.value.toInt(),
            state.agrs.value.testId,
            state.currentQuestion.value.questionId,
            state.doubt.value,
            question,
            state.agrs.value.testName,
            state.email.value
        )
        // The dialog closes once raiseDoubt has been called.
        scope.launch {
            showDoubtDialog.value = false
        }
    } else {
        context.toast("Enter Doubt")
    }
}

internal fun SolutionQuizLambda13Lambda12(
    model: QuizViewModel,
    state: SolutionQuizScreenUiState,
) {
    model.getquizviewanswer(
        state.userId.value.toInt(),
        state.agrs.value.testId,
        state.agrs.value.chapterId,
        state.agrs.value.isRetake
    )
}

@Composable
private fun observePAGERR(pagerState: () -> PagerState, model: QuizViewModel) {
    val solutionQuizScreenUiState = model.solutionQuizScreenUiState
    val currentPage = pagerState().currentPage
    // Keyed on currentPage, so each page change cancels and restarts this collector; snapshotFlow
    // emits the current page at once and then every later change.
    LaunchedEffect(currentPage) {
        snapshotFlow {
            pagerState().currentPage
        }.collect { currentPageRe ->
            solutionQuizScreenUiState.let { screenState ->
                screenState.selectedQuestion.forEachIndexed { index, option ->
                    if (currentPageRe == index) {
                        screenState.currentQuestion.value =
                            screenState.currentQuiz.value.questions[index]
                        screenState.selectedAnswer.value = option
                    }
                }
                // Both answer strings are comma-separated, so "1,3" becomes ["1", "3"].
                // currentPageRe must be a valid index into quizSolutionAnswers, selectedQuestion
                // and questions.
                screenState.currentQuestionAnswer =
                    screenState.quizSolutionAnswers.value[currentPageRe].split(
                        ","
                    )
                screenState.currentQuestionMyAnswer =
                    screenState.selectedQuestion[currentPageRe].split(",")
                // Every page change returns the display to the Answer tab.
                screenState.currentQuestionTab.value = QuizSolutionDisplayTabs.Answer
                screenState.selectedPage.value = currentPageRe
                screenState.currentQuestion.value =
                    screenState.currentQuiz.value.questions[currentPageRe]
            }
        }
    }
}
