package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import smk.smartkeeda.compose.viewmodel.QuizViewModel

private fun onLifecycleEvent2(
    state: AttempQuizScreenUiState,
    viewModel: QuizViewModel,
    owner: LifecycleOwner,
    event: Lifecycle.Event
) {
    when (event) {
        Lifecycle.Event.ON_RESUME -> {
            val timeLeft = state.milliSecondsLeft.value
            // The timer restarts on resume only while time remains; at zero or below it stays
            // stopped.
            if (timeLeft > 0L) {
                startTimer(viewModel.timer, viewModel)
            }
        }
        // Pause and stop both stop the timer, so stopTimer can run twice in a row when the screen
        // goes to the background.
        Lifecycle.Event.ON_PAUSE -> {
            stopTimer(viewModel.timer, viewModel)
        }
        Lifecycle.Event.ON_STOP -> {
            stopTimer(viewModel.timer, viewModel)
        }
        else -> {}
    }
}
private fun loadQuestions(
    viewModel: QuizViewModel,
    state: AttempQuizScreenUiState,
    coroutineScope: CoroutineScope,
    pagerState: PagerState
) {
    viewModel.getQuizQuestyionList(
        state.userId.value,
        state.agrs.value.testId,
        state.agrs.value.chapterId
    ) { currentQuestionPosition ->
        loadQuestionPage(coroutineScope, pagerState, currentQuestionPosition)
    }
}
private fun loadQuestionPage(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    currentQuestionPosition: Int,
) {
    // scrollToPage suspends, so it needs a coroutine here.
    coroutineScope.launch {
        pagerState.scrollToPage(currentQuestionPosition)
    }
}
private fun submitQuizDataJson(testStatus: String, viewModel: QuizViewModel) {
    val state = viewModel.attempQuizScreenUiState
    // An empty question list sends nothing, so no answer payload is built and saveQuizAnswer is
    // never called.
    if (state.questionDataList.value.questionList.size > 0) {
        val quizDetailsJson = JSONObject()
        val quizDetailsArray = JSONArray()
        quizDetailsJson.put("UserId",  state.userId.value)
        quizDetailsJson.put("TestId", state.agrs.value.testId)
        quizDetailsJson.put("TestStatus", testStatus)
        // This is the pager's zero-based page index, which observePAGERR writes into the state.
        quizDetailsJson.put("LastAttemptedPosition", state.currentQuestionPosition.value)
        for (question in state.questionDataList.value.questionList) {
            val quizObject = JSONObject()
            quizObject.put("QuestionId", question.questionId)
            quizObject.put("SelOption", question.selOption)
            quizObject.put("TimeSpent", question.timeSpentInSeconds)
            quizObject.put("S", question.s)
            quizObject.put("U", question.u)
            quizObject.put("A", question.a)
            quizDetailsArray.put(quizObject)
        }
        quizDetailsJson.put("QuestionData", quizDetailsArray)
        viewModel.saveQuizAnswer(quizDetailsJson, state.agrs.value.isRetake)
    }
}
@Composable
private fun observePAGERR(pagerState: () -> PagerState, viewModel: QuizViewModel) {
    val state = viewModel.attempQuizScreenUiState
    val currentPage = pagerState().currentPage
    // Follows the pager's current page into the ui state.
    LaunchedEffect(currentPage) {
        snapshotFlow { pagerState().currentPage }.collect { page ->
            state.currentQuestionPosition.value = page
        }
    }
}
