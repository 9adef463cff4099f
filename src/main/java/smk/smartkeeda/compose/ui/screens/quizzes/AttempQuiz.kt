package smk.smartkeeda.compose.ui.screens.quizzes

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.ui.component.CrossFadeLayout
import smk.smartkeeda.compose.ui.component.PauseDialog
import smk.smartkeeda.compose.ui.component.StatusLoadingDialog
import smk.smartkeeda.compose.ui.component.SubmitDialog
import smk.smartkeeda.compose.ui.component.TimeUpDialog
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.state.rememberScreenState
import smk.smartkeeda.compose.util.KeepScreenOn
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.toast
import smk.smartkeeda.compose.viewmodel.QuizViewModel

@Composable
fun AttempQuiz(
    appState: SmartKeedaAppState,
    viewModel: QuizViewModel,
    quizExamModel: QuizExamModel,
) {

    /**
     * Single source of truth [AttempQuizScreenUiState] that holds the quiz screen state
     * */
    val quizState = viewModel.attempQuizScreenUiState
    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()

    // Reassigned on every recomposition, so agrs always mirrors the current argument.
    quizState.agrs.value = quizExamModel

    FirebaseCrashlytics.getInstance().setCustomKey("TestId", quizExamModel.testId)
    FirebaseCrashlytics.getInstance().setCustomKey("QuizName", quizExamModel.testName)
    FirebaseCrashlytics.getInstance().setCustomKey("TestType", "QuizStart")
    val HPager = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
    ) {
        // Page count follows the loaded question list, so the pager has zero pages until questions
        // arrive.
        quizState.questionDataList.value.questionList.size
    }




    // An empty test id leaves nothing to attempt, so the screen navigates up at once.
    if (quizState.agrs.value.testId == "") {
        appState.navController.navigateUp()
    }


    KeepScreenOn()




    //region ::::::::::::::: Dialogs and async operation ::::::::::::::::::::::::::::

    /**
     * shows the progress of the quiz submit
     * */
    StatusLoadingDialog(
        status = quizState.submitStatus,
    )

    // Each confirm sets testSubmit before submitting, because the submitStatus effect below reads
    // it to choose where to go. Cancelling restarts the timer that the back press stopped.
    PauseDialog(
        showDialog = quizState.pauseDialog,
        confirm = true,
        textR = R.string.sure_pause_this_quiz,
        cancelCallBack = {
            startTimer(viewModel.timer, viewModel)
        },
        confirmCallBack = {
            quizState.testSubmit.value = "Pause"
            submitQuizDataJson(quizState.testSubmit.value, viewModel)
            quizState.pauseDialog.value = false
        }
    )

    TimeUpDialog(
        quizState.timeUpDialog,
        confirm = true,
        confirmCallBack = {
            quizState.testSubmit.value = "Submit"
            submitQuizDataJson(quizState.testSubmit.value, viewModel)
            quizState.timeUpDialog.value = false
        }
    )

    SubmitDialog(
        quizState.submitDialog,
        confirm = true,
        textR = R.string.sure_submit_this_quiz,
        cancelCallBack = {
            startTimer(viewModel.timer, viewModel)
        },
        confirmCallBack = {
            quizState.testSubmit.value = "Submit"
            submitQuizDataJson(quizState.testSubmit.value, viewModel)
            quizState.submitDialog.value = false
        }
    )

    observePAGERR({ HPager }, viewModel)


    LaunchedEffect(key1 = Unit) {

        // Seeded only when empty, so a time already held in the view model is kept rather than
        // reset.
        if (quizState.totalTime.value.isEmpty()) {
            quizState.totalTime.value = quizExamModel.totalTime
            quizState.isHindiSelected.value = quizExamModel.selectedHindi
        }

        quizState.userId.value = viewModel.getUserID(context)

        // Fetches only from IDLE, so a relaunch after loading or failure does not fetch again;
        // userId must hold a number or toInt throws.
        if (quizState.status.value.progress == Progress.IDLE) {
            viewModel.getQuizQuestyionList(
                quizState.userId.value.toInt(),
                quizState.agrs.value.testId,
                quizState.agrs.value.chapterId
            ) { int ->
                coroutineScope.launch {
                    // The callback gives a page index; scrollToPage suspends, hence the launch.
                    HPager.scrollToPage(int)
                }
            }
        }
    }



    // On SUCCESS a pause goes back and a submit opens the result; on ERROR the message is shown
    // and the timer restarts so the attempt continues.
    LaunchedEffect(key1 = quizState.submitStatus.value) {
        with(quizState.submitStatus.value) {
            if (progress == Progress.SUCCESS) {
                when (quizState.testSubmit.value) {
                    "Pause" -> back(appState, quizState.agrs.value.isFrom)
                    "Submit" -> appState.navController.navigate(Screen.ResultQuiz.getRoute(quizState.agrs.value))
                }
            } else if (progress == Progress.ERROR) {
                toast(context, message, Toast.LENGTH_LONG)
                startTimer(viewModel.timer, viewModel)
            }
        }
    }

    val screenState = rememberScreenState()

    screenState.OnLifecycleEvent { owner, event ->
        lifecycleEventHandler(quizState, viewModel, owner, event)
    }






    // While the quiz runs, back stops the timer and asks to pause instead of leaving.
    BackHandler {
        if (quizState.quizStart.value) {
            stopTimer(viewModel.timer, viewModel)
            quizState.pauseDialog.value = true
        } else {
            back(appState, quizState.agrs.value.isFrom)
        }
    }

    CrossFadeLayout(
        status = quizState.status,
        onRetry = {
            pagerObserver(viewModel, quizState, coroutineScope, HPager)
        },
        loadingScreen = {
            CircularProgressIndicator()
        },
        successScreen = {
            MainUi(
                viewModel,
                HPager,
                AttempQuizActions(viewModel, quizState, appState)
            )
        }
    )
}
