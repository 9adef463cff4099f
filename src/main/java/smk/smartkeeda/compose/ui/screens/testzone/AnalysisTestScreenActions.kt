/*
 * Handles the analysis screen's actions: showing a test solution, asking for an in-app review, and
 * leaving the test zone. showSolutionOrOpenUrl reads the shared AnalysisTestScreenUiState (start
 * args, selected solution mode, analysis response) and either navigates in-app or opens a page. It
 * clears the same sheet flag that setSolutionBottomSheetStateTrue sets. AskForReview starts a
 * timer whose finish calls getReviewInfo, which launches the review flow only after the request
 * task succeeds.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import android.content.Context
import androidx.compose.runtime.MutableState
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.openUrl
import android.app.Activity
import android.os.CountDownTimer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.util.StartTest

// Closes the solution sheet, then either shows the in-app solution screen or opens the solution page for the selected mode.
private fun showSolutionOrOpenUrl(solutionBottomSheetState: MutableState<Boolean>, mockInterface: Boolean, uiState: AnalysisTestScreenUiState, appState: SmartKeedaAppState, context: Context) {

    // The sheet is closed before branching, so it is dismissed whether the app navigates or opens
    // a page.
    solutionBottomSheetState.value = false
    if (mockInterface)
    {

        // Builds fresh args that keep the user test serial and test id, force TEST_MODE to
        // "NormalTest", and carry the chosen solution mode into the route.
        val startTestZoneArgs = StartTestZoneArgs(UT_SR_NO = uiState.startTestZoneArgs.value.UT_SR_NO,
            TEST_ID = uiState.startTestZoneArgs.value.TEST_ID,
            TEST_MODE = "NormalTest",
            solution_mode = uiState.selectedSolutionMode.value)

        appState.navController.navigate(Screen.TestSolution.getRoute(prepareArgs = startTestZoneArgs))
        // Returning here keeps the URL branch from also running when mockInterface is true.
        return
    }

    // The check is an exact string match, so any other mode value falls through to the normal-mode
    // URL.
    if (uiState.selectedSolutionMode.value == "ReattamptMode")
    {
        openUrl(context, uiState.smartAnalysisResponseModel.value.solutionReattamptModeURL,true)
    }else{
        openUrl(context, uiState.smartAnalysisResponseModel.value.solutionNormalModeURL,true)
    }
}


private fun setSolutionBottomSheetStateTrue(solutionBottomSheetState: MutableState<Boolean>) {

    solutionBottomSheetState.value = true
}

// Review-prompt flow (asking for an in-app review after a delay), and the navigation helper that
// leaves the test zone depending on where the test was started from.

private fun onBackFromAnalysisState(
    appState: SmartKeedaAppState,
    uiState: AnalysisTestScreenUiState
) {
    // Passes the stored fromTest origin so back can decide how far to pop.
    back(
        appState = appState,
        from = uiState.startTestZoneArgs.value.fromTest
    )
}

@Composable
fun AskForReview(ishow: Boolean) {
    val context = LocalContext.current
    if (ishow) {
        // Keyed on context, the effect restarts the timer when the context changes. When ishow
        // becomes false, the effect leaves composition and onDispose cancels the pending timer.
        DisposableEffect(context) {
        // Wait five seconds before launching the in-app review flow
        val timer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // This requires the composition's context to be an Activity, or the cast fails
                // when the timer finishes.
                getReviewInfo(context as Activity) {

                }
            }
        }.start()
        onDispose { timer.cancel() }
        }
    }
}

private fun getReviewInfo(activity: Activity, onComplete: () -> Unit) {
    val manager = ReviewManagerFactory.create(activity)
    val request = manager.requestReviewFlow()
    // If the request task fails, nothing is launched and onComplete is never called.
    request.addOnCompleteListener { taski ->
        if (taski.isSuccessful) {
            val reviewInfo = taski.result
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { tashh ->
                if (tashh.isSuccessful) {
                    // onComplete runs only when the launch task succeeds. AskForReview passes an
                    // empty lambda.
                    onComplete()
                }
            }
        }
    }
}


fun back(
    appState: SmartKeedaAppState,
    from: StartTest
) {
    // EXAM and HOME pop back to their own screen and keep it on the stack (inclusive = false). Any
    // other origin just navigates up one level.
    if (from == StartTest.EXAM) {
        appState.navController.popBackStack(
            route = Screen.ExamTestZone.route,
            inclusive = false
        )
    } else if (from == StartTest.HOME) {
        appState.navController.popBackStack(
            route = Screen.Home.route,
            inclusive = false
        )
    } else {
        appState.navController.navigateUp()
    }
}
