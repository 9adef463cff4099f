/*
 * Shows the result of one quiz attempt and handles what comes after it. ResultScreenRoot joins
 * ResultViewModel to the stateless ResultScreen. It loads the result on entry and shows the
 * unlocked achievements from args. On PlayAgain it navigates to the new attempt. ResultScreen
 * draws the performance card, the counts and the times, then sends events and clicks back up. The
 * fields inside the events ResultScreen sends are never read. ResultScreenRoot rebuilds each event
 * from args, so the quiz id, chapters and drill id always come from the navigation arguments.
 */
package com.quararo.speed_drills.presentation.ui.result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.speed_drills.presentation.component.AchievementListUi
import com.quararo.speed_drills.presentation.navigation.Screens
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.QuizArgs
import com.quararo.speed_drills.presentation.ui.solution.SolutionScreenArgs
import com.quararo.speed_drills.presentation.viewModel.ResultViewModel
import com.quararo.speed_drills.utils.QuizType
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * Loads the attempt's result, shows the achievements it unlocked, and navigates to the solutions,
 * home, or a new attempt of the same drill.
 */
@Composable
fun ResultScreenRoot(appState: SpeedDrillsAppState, viewModel: ResultViewModel, args: ResultArgs) {
    val uiState by viewModel.resultUiState.collectAsStateWithLifecycle()
    // Opens the achievement list at once when the attempt unlocked any. remember keeps a dismissal
    // across recompositions, but not across a configuration change.
    val achievementDialog = remember { mutableStateOf(args.achievements.isNotEmpty()) }

    // Loads only while the status is still Idle, so coming back to this entry does not fetch the
    // result a second time.
    LaunchedEffect(Unit) {
        if (uiState.resultStatus == Status.Idle) {
            viewModel.addResultEvent(ResultUiEvent.LoadQuizResult(args.quizId))
        }
    }

    // PlayAgain comes after the view model has started a new attempt. udsr is the new attempt's
    // id, and it becomes the quiz id of the next screen.
    ObserveAsEvents(viewModel.resultOneOffEvent) {
        when (it) {
            is ResultUiOneOffEvent.PlayAgain -> {
                val quizArgs = QuizArgs(
                    quizId = it.udsr,
                    isEngLang = it.isEngLang,
                    chapters = args.chapters,
                    category = args.category
                )
                // MarathonDrill goes to the marathon quiz. Every other QuizType goes to the solo
                // quiz.
                val route = if (args.quizType == QuizType.MarathonDrill) {
                    Screens.SDMarathonQuizScreen.getRoute(quizArgs)
                } else Screens.SDSoloQuiz.getRoute(quizArgs)
                // The inclusive popUpTo takes this result screen off the back stack, so pressing
                // back in the new quiz does not return to an old result.
                appState.navigate(route) {
                    popUpTo(Screens.SDQuizResult.routeModel()) { inclusive = true }
                }
            }
        }
    }

    // Composed only when achievements exist; the dismiss callback clears the flag so the list
    // closes.
    if (args.achievements.isNotEmpty()) {
        AchievementListUi(achievementDialog, args.achievements) { achievementDialog.value = false }
    }
    // Shows the progress and errors of starting a new attempt. The result load shows its status
    // through CrossFadeLayout instead.
    GeneralStatusDialog(status = uiState.playAgainStatus)

    // Both branches drop the event's own fields and fill them from args.
    ResultScreen(
        state = uiState,
        onEvent = { event ->
            when (event) {
                is ResultUiEvent.StartDrillAgain -> viewModel.addResultEvent(
                    ResultUiEvent.StartDrillAgain(args.chapters, args.drillTypeId)
                )
                is ResultUiEvent.LoadQuizResult -> viewModel.addResultEvent(
                    ResultUiEvent.LoadQuizResult(args.quizId)
                )
            }
        },
        onSolutionClick = {
            appState.navigate(
                Screens.SDSolutionList.getRoute(SolutionScreenArgs(args.quizId, args.quizType))
            )
        },
        onHomeClick = { appState.navigateUp(Screens.SDHome.routeModel(), inclusive = false) },
    )
}

/**
 * Stateless: draws from state and only reports clicks. The empty chapter list, drill id and quiz
 * id it puts in events are replaced by ResultScreenRoot.
 */
@Composable
fun ResultScreen(
    state: ResultUiState,
    onEvent: (ResultUiEvent) -> Unit,
    onSolutionClick: () -> Unit = {},
    onHomeClick: () -> Unit = {},
) {
    val result = state.drillResult
    // A retry sends LoadQuizResult again, and the root fills in the real quiz id.
    CrossFadeLayout(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        status = state.resultStatus,
        onRetryClick = { onEvent(ResultUiEvent.LoadQuizResult("")) },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(generalPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The card's gradient and its wording both come from result.performance, so a
            // performance level decides how the whole card looks.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.linearGradient(result.performance.bgColor),
                        RoundedCornerShape(16.dp)
                    )
                    .padding(generalPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = result.performance.textOne,
                    style = MaterialTheme.typography.h4,
                    fontWeight = FontWeight.ExtraBold
                )
                Text(text = result.performance.textThree, style = MaterialTheme.typography.body1)
                // One decimal, and %% prints a literal percent sign: 87.456 becomes "Accuracy
                // 87.5%". String.format uses the default locale, so some locales show a decimal
                // comma.
                Text(
                    text = "Accuracy %.1f%%".format(result.accuracy),
                    style = MaterialTheme.typography.h6
                )
                Text(text = "Marks ${result.marks}", style = MaterialTheme.typography.h6)
            }
            // Attempted against total, for example "18 / 20".
            ResultRow("Attempted", "${result.noOfQuesAttempted} / ${result.totalQues}")
            ResultRow("Correct", result.correctAnswer.toString())
            ResultRow("Wrong", result.wrongAnswer.toString())
            ResultRow("Skipped", result.skipAnswer.toString())
            ResultRow("Unseen", result.unseenAnswer.toString())
            // The four time lines always appear in this order: total, then right, wrong and
            // skipped.
            with(result.timeDistribution) {
                listOf(
                    displayTotalTimeTaken(), displayRightTimeTaken(),
                    displayWrongTimeTaken(), displaySkippedTimeTaken()
                ).forEach { Text(text = it, style = MaterialTheme.typography.body2) }
            }
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onEvent(ResultUiEvent.StartDrillAgain(emptyList(), "")) }
            ) { Text(text = "Play Again") }
            OutlinedButton(modifier = Modifier.fillMaxWidth(), onClick = onSolutionClick) {
                Text(text = "View Solutions")
            }
            // Pops the back stack down to SDHome and keeps SDHome itself, rather than adding a new
            // home entry.
            OutlinedButton(modifier = Modifier.fillMaxWidth(), onClick = onHomeClick) {
                Text(text = "Home")
            }
        }
    }
}

/**
 * Label on the left and bold value on the right; SpaceBetween pushes them to opposite edges.
 */
@Composable
private fun ResultRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = label, style = MaterialTheme.typography.body1)
        Text(text = value, style = MaterialTheme.typography.body1, fontWeight = FontWeight.Bold)
    }
}
