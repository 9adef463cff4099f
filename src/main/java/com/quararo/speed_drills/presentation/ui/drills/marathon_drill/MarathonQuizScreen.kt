/*
 * Runs the marathon drill quiz screen, turning the view model's state into UI and user actions
 * into QuizEvent values sent back through addQuizEvent. MarathonQuizScreen collects the state,
 * starts the quiz from args while the status is still Idle, stops the timer on destroy, and owns
 * the exit, submit and irregular-behaviour dialogs; the exit and submit paths pause the quiz
 * first, and their cancel paths resume it. One-off events from the view model drive navigation to
 * the result screen or back out of the drill. MainContent lays out the top bars, the pager-based
 * QuizLayout and the Prev/Next row. It holds forward movement at checkSkipRatioAt and shows a
 * skip-ratio dialog there instead of paging.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.speed_drills.R
import com.quararo.speed_drills.data.repository.demoQuizQuestion
import com.quararo.speed_drills.presentation.component.IrregularBehaviorDetectedDialog
import com.quararo.speed_drills.presentation.component.MarathonPauseDialog
import com.quararo.speed_drills.presentation.component.MarathonSkipRatioDialog
import com.quararo.speed_drills.presentation.component.QuizLayout
import com.quararo.speed_drills.presentation.navigation.Screens
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.quararo.speed_drills.presentation.ui.drills.QuizEvent
import com.quararo.speed_drills.presentation.ui.drills.QuizOneOffEvent
import com.quararo.speed_drills.presentation.ui.drills.QuizUiState
import com.quararo.speed_drills.presentation.viewModel.QuizViewModel
import com.quararo.speed_drills.utils.DrillStatus
import com.quararo.speed_drills.utils.QuizType
import com.skydoves.cloudy.cloudy
import kotlinx.coroutines.launch
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralConfirmationDialog
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.compose.util.KeepScreenOn
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import smk.smartkeeda.ui.debug.FontScalePreviews
import smk.smartkeeda.ui.state.rememberScreenState
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.snackBarContentColor
import com.quararo.speed_drills.presentation.theme.topBarHeight

@Composable
fun MarathonQuizScreen(
    appState: SpeedDrillsAppState,
    viewModel: QuizViewModel,
    args: QuizArgs,
) {
    // Collection follows the lifecycle, and each new state recomposes the screen and re-evaluates
    // every dialog below.
    val uiState by viewModel.quizUiState.collectAsStateWithLifecycle()
    val screenState = rememberScreenState()
    // The three dialog flags use rememberSaveable, so an open dialog stays open after a
    // configuration change.
    val exitDialog = rememberSaveable { mutableStateOf(false) }
    val submitDialog = rememberSaveable { mutableStateOf(false) }
    val irregularDialog = rememberSaveable { mutableStateOf(false) }
    // Keeps the display awake for as long as this screen is in composition.
    KeepScreenOn()
    screenState.OnLifecycleEvent { _, event ->
        when (event) {
            // Only ON_DESTROY is handled; other lifecycle events leave the timer alone.
            Lifecycle.Event.ON_DESTROY -> viewModel.quizTimer.stopTimer()
            else -> {}
        }
    }
    // Keyed on Unit, so this runs once each time the screen enters composition; the Idle check
    // stops a quiz that is already loading or loaded from being started again.
    LaunchedEffect(key1 = Unit, block = {
        if (uiState.status == Status.Idle) {
            viewModel.initiateMarathonQuizFromArgs(args)
        }
    })

    // Goes back to the chapter selection if it is on the back stack, otherwise to home
    fun navigateUp() {
        // getBackStackEntry throws when no entry matches the route, so runCatching reduces the
        // lookup to a boolean.
        val isFromChapterSelectionScreen = kotlin.runCatching {
            appState.navController.getBackStackEntry(Screens.SDMarathonChapSelection.routeModel())
        }.isSuccess
        if (isFromChapterSelectionScreen) {
            appState.navigateUp(Screens.SDMarathonChapSelection.routeModel())
        } else {
            appState.navigateUp(Screens.SDHome.routeModel())
        }
    }

    fun onSubmitClick() {
        // Pausing before the dialog opens keeps the timer from running while the user decides; the
        // dialog's cancel sends OnResume.
        viewModel.addQuizEvent(QuizEvent.OnPause())
        submitDialog.value = true
    }

    fun onExitClick() {
        // While the quiz is loading or has failed there is no progress to lose, so back leaves at
        // once; only a loaded quiz is paused and asks for confirmation.
        if (uiState.status !is Status.Success) {
            navigateUp()
        } else {
            viewModel.addQuizEvent(QuizEvent.OnPause())
            exitDialog.value = true
        }
    }

    ObserveAsEvents(viewModel.quizOneOffEvent) { event ->
        when (event) {
            QuizOneOffEvent.NavigateToHome -> navigateUp()
            is QuizOneOffEvent.NavigateToResult -> {
                // The quiz screen is popped inclusively, so back from the result screen does not
                // return to the finished quiz.
                appState.navigate(Screens.SDQuizResult.getRoute(event.args)) {
                    popUpTo(Screens.SDMarathonQuizScreen.routeModel()) {
                        inclusive = true
                    }
                }
            }

            // The view model only raises this flag; the dialog below decides whether to resume or
            // leave.
            QuizOneOffEvent.IrregularWarningDialog -> irregularDialog.value = true

            else -> Unit
        }
    }

    // Visibility follows pauseDialogState; dismissing resumes with updateDialog = true.
    MarathonPauseDialog(uiState.pauseDialogState) { viewModel.addQuizEvent(QuizEvent.OnResume(updateDialog = true)) }

    // System back takes the same path as the top bar's back icon.
    screenState.BackHandler {
        onExitClick()
    }

    // Cancelling resumes the quiz. Confirming submits it as DrillStatus.Pause rather than
    // dropping it.
    GeneralConfirmationDialog(
        dialogState = exitDialog,
        description = stringResource(id = R.string.drill_exit_warning),
        onCancelClick = { viewModel.addQuizEvent(QuizEvent.OnResume()) },
        onConfirmation = { viewModel.addQuizEvent(QuizEvent.SubmitQuiz(DrillStatus.Pause)) }
    )

    // Confirming submits with the default status. Cancelling resumes the paused timer.
    GeneralConfirmationDialog(
        dialogState = submitDialog,
        description = stringResource(id = R.string.do_you_really_want_to_submit_this_drill),
        onCancelClick = { viewModel.addQuizEvent(QuizEvent.OnResume()) },
        onConfirmation = { viewModel.addQuizEvent(QuizEvent.SubmitQuiz()) }
    )

    // The warning count drives both the dialog text and the action on dismiss.
    IrregularBehaviorDetectedDialog(
        dialogState = irregularDialog,
        count = uiState.irregularBehaviorWarning
    ) {
        // With one warning or none the quiz resumes and the dialog closes; from the second warning
        // on, dismissing leaves the drill through navigateUp without resuming.
        if (uiState.irregularBehaviorWarning < 2) {
            viewModel.addQuizEvent(QuizEvent.OnResume())
            irregularDialog.value = false
        } else {
            navigateUp()
        }
    }

    // Dismissing the submit status dialog sends SubmitQuiz again with the drillStatus held in
    // state, so it repeats the last submission with the same status.
    GeneralStatusDialog(
        status = uiState.submitStatus,
        onDismiss = { viewModel.addQuizEvent(QuizEvent.SubmitQuiz(uiState.drillStatus)) }
    )


    // Chooses loading, failure or success content from uiState.status; retry on failure runs the
    // same initialisation from args again.
    CrossFadeLayout(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        status = uiState.status,
        onRetryClick = { viewModel.initiateMarathonQuizFromArgs(args) },
        successContent = {
            // Blur eases to radius 10 while the pause dialog is shown and back to 0 otherwise,
            // starting after 100 ms and taking 3000 ms. It is only applied while blurState is
            // true.
            val blurRadius by animateIntAsState(
                targetValue = if (uiState.pauseDialogState) 10 else 0,
                animationSpec = tween(durationMillis = 3000, 100, easing = LinearOutSlowInEasing),
                label = ""
            )
            Column(
                modifier = if (uiState.blurState) Modifier.cloudy(blurRadius) else Modifier
            ) {
                // weight(1f) lets the quiz content take all of the column's height.
                MainContent(
                    modifier = Modifier.weight(1f),
                    uiState = uiState,
                    onEvent = viewModel::addQuizEvent,
                    onSubmitClick = { onSubmitClick() },
                    onExitClick = { onExitClick() },
                )
            }
        },
    )

}

@Composable
internal fun MainContent(
    modifier: Modifier = Modifier,
    uiState: QuizUiState,
    onEvent: (QuizEvent) -> Unit,
    onSubmitClick: () -> Unit,
    onExitClick: () -> Unit
) {
    // Plain remember, so this dialog's flag is not kept across a configuration change, unlike the
    // screen-level dialogs.
    val marathonSkipRatioDialog = remember { mutableStateOf(false) }
    // The pager starts at the question index held in state, and the page-count lambda reads
    // totalQuestion on each query, so the count follows the state.
    val pagerState = rememberPagerState(initialPage = uiState.currentQuesIndex) {
        uiState.totalQuestion
    }
    // Passed to QuizLayout as onDrag; while it is true, the empty connection replaces the
    // checkpoint guard below.
    val isScrollBlocked = remember {
        mutableStateOf(false)
    }
    MarathonSkipRatioDialog(
        state = marathonSkipRatioDialog,
        needToBeCompleted = uiState.minQuesToBeAttempt
    )
    val scope = rememberCoroutineScope()
    // Overrides nothing, so every callback keeps its default of consuming nothing and scrolling
    // passes straight to the pager.
    val blankConnection = remember {
        object : NestedScrollConnection {
        }
    }
    // Blocks swiping forward past the skip-ratio checkpoint and shows the dialog instead
    val connection = remember(uiState.checkSkipRatioAt) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (source == NestedScrollSource.Drag || source == NestedScrollSource.Fling) {
                    // A negative x means content moving left, toward the next page. For example,
                    // with checkSkipRatioAt = 10 and currentPage = 9 (question 10), a leftward
                    // drag returns all of its x as consumed, so the pager gets none and the dialog
                    // opens.
                    if (available.x < 0) {
                        if (uiState.checkSkipRatioAt - 1 == pagerState.currentPage) {
                            marathonSkipRatioDialog.value = true
                            return Offset(x = available.x, y = 0f)
                        }
                    }
                }
                // Rightward drags, other pages and other sources consume nothing and scroll
                // normally.
                return super.onPreScroll(available, source)
            }

            /**
             * Flings are held in the same way, because a drag blocked above could still carry the
             * pager to the next page through its release velocity.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                if (available.x < 0 && uiState.checkSkipRatioAt - 1 == pagerState.currentPage) {
                    marathonSkipRatioDialog.value = true
                    return Velocity(x = available.x, y = 0f)
                }
                return super.onPreFling(available)
            }
        }
    }
    Column(
        modifier
            .fillMaxSize()
    ) {
        // The title comes from the chapter of the current question in state.
        val title = uiState.getQuestionDetails().chapter.title
        PrimaryTopContent(modifier = Modifier, title = title, onSubmitClick = onSubmitClick, onBackClick = onExitClick)
        SecondaryTopContent(
            currentPage = pagerState.currentPage,
            uiState = uiState,
            event = onEvent
        )
        QuizLayout(
            modifier = Modifier
                .weight(1f)
                .nestedScroll(
                    connection = if (isScrollBlocked.value) blankConnection else connection
                ),
            uiState = uiState,
            pagerState = pagerState,
            onDrag = isScrollBlocked,
            event = onEvent
        )
        AnimatedVisibility(
            visible = uiState.subQuesStatus is Status.Loading,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
        }
        // On a failed load of more questions, a red strip slides in above the bottom row with the
        // message and a retry.
        AnimatedVisibility(
            visible = uiState.subQuesStatus is Status.Failure,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = colorThemeRed.copy(alpha = 0.35f),
                contentColor = MaterialTheme.colors.snackBarContentColor
            ) {
                snackBarContent(uiState, onEvent)
            }
        }

        Divider(color = MaterialTheme.colors.surface, thickness = 2.dp)

        // hasPrevious reads currentQuesIndex from state rather than pagerState.currentPage, so the
        // button follows what the view model reports.
        val hasPrevious = uiState.currentQuesIndex != 0
        val hasNext = uiState.isLastQues().not()
        // onPageChange gets -1 or +1. With checkSkipRatioAt = 10 and currentPage = 9, +1 opens the
        // skip-ratio dialog and -1 scrolls to page 8. animateScrollToPage suspends, so it runs in
        // the remembered coroutine scope.
        BottomContent(
            hasPrevious = hasPrevious,
            hasNext = hasNext,
            onPageChange = {
                if (uiState.checkSkipRatioAt - 1 == pagerState.currentPage && it > 0) {
                    marathonSkipRatioDialog.value = true
                } else {
                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + it) }
                }
            }
        )
    }
}

@Composable
fun SecondaryTopContent(
    currentPage: Int,
    uiState: QuizUiState,
    event: (QuizEvent) -> Unit
) {
    // Holds the question counter, timer and language toggle in one row, with a divider underneath.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {

        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = generalPadding)
            .padding(bottom = quarterGeneralPadding)
        ) {
            // Pages are zero-based, so page 0 shows "Ques : 1".
            Text(
                modifier = Modifier.align(Alignment.CenterStart),
                text = "Ques : ${currentPage.plus(1)}",
                style = MaterialTheme.typography.body1
            )
            // The time comes from the quizTimer flow in state and is formatted by
            // Utils.longFormatTime.
            val time by uiState.quizTimer.collectAsStateWithLifecycle()
            // The icon shows play while the pause dialog is up and the paused icon otherwise; a
            // tap sends OnPause(true).
            IconTextButton(
                modifier = Modifier.align(Alignment.Center),
                spacing = 4.dp,
                text = Utils.longFormatTime(time),
                leadingIcon = if (uiState.pauseDialogState) smk.smartkeeda.ui.R.drawable.ic_play else smk.smartkeeda.ui.R.drawable.ic_paused,
                iconSize = 16.dp,
                textColor = Color.Unspecified,
                iconColor = MaterialTheme.colors.onBackground,
                textStyle = MaterialTheme.typography.body1.copy(letterSpacing = 0.7.sp),
                onClick = { event(QuizEvent.OnPause(true)) }
            )
            // The toggle is enabled only when the current question is available in Hindi, and its
            // tint turns grey otherwise.
            IconButton(
                onClick = { event(QuizEvent.OnLanguageToggle) },
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterEnd)
                , enabled = uiState.getQuestionDetails().isAvailableInHindi()
            ) {
                    Icon(
                        painter = painterResource(smk.smartkeeda.ui.R.drawable.ic_language_new),
                        contentDescription = null,
                        tint = if (uiState.getQuestionDetails().isAvailableInHindi()) colorThemeRed else Color(
                            0xFF979797
                        )
                    )
                }
        }
        Divider(color = MaterialTheme.colors.surface, thickness = 2.dp)
    }
}

@Composable
private fun PrimaryTopContent(
    modifier: Modifier = Modifier,
    title: String,
    onSubmitClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The back icon sits at the start, the title is centred and ellipsized when too long, and
    // Submit sits at the end.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(topBarHeight), contentAlignment = Alignment.TopStart
    ) {
        BackIcon(modifier = Modifier.align(Alignment.CenterStart)) { onBackClick() }

        Text(
            modifier = Modifier
                .align(Alignment.Center),
            text = title,
            color = primaryTextColor,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.h2
        )

        TextButton(
            onClick = onSubmitClick,
            modifier = Modifier
                .align(Alignment.CenterEnd),
            shape = MaterialTheme.shapes.large
        ) {
            Text(text = "Submit", color = colorThemeRed, style = MaterialTheme.typography.h4)
        }
    }
}

@Composable
private fun BottomContent(
    modifier: Modifier = Modifier,
    hasPrevious: Boolean,
    hasNext: Boolean,
    onPageChange: (Int) -> Unit
) {
    // Prev sends -1 and Next sends +1, each disabled by its flag, with the watermark centred
    // between them by SpaceBetween.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = halfGeneralPadding)
            .height(topBarHeight),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconTextButton(
            leadingIcon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            text = "Prev",
            enabled = hasPrevious,
            iconColor = Color.White,
            textStyle = MaterialTheme.typography.body1,
            onClick = { onPageChange.invoke(-1) })

        SmartkeedaWaterMark()

        IconTextButton(
            trailingIcon = R.drawable.baseline_navigate_next_24,
            text = "Next",
            enabled = hasNext,
            iconColor = Color.White,
            textStyle = MaterialTheme.typography.body1,
            onClick = { onPageChange.invoke(1) })
    }
}

@FontScalePreviews
@Composable
private fun DefaultScreenPreview() {
    SpeedDrillsTheme {
    }
}

/**
 * A sample state with a network Failure status and the demo question.
 */
internal val demoUiState = QuizUiState(
    0,
    true,
    "",
    QuizType.MarathonDrill,
    status = Status.Failure("", Error.NETWORK),
    question = demoQuizQuestion()
)

/**
 * Shown when loading more questions failed: a message and a retry that asks for them again.
 */
@Composable
private fun snackBarContent(uiState: QuizUiState, onEvent: (QuizEvent) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = generalPadding, vertical = quarterGeneralPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows the failure's message when it is present and not empty; otherwise, or when the
        // status is not a Failure, the fixed fallback text is used.
        Text(
            text = (uiState.subQuesStatus as? Status.Failure)?.message?.ifEmpty { null }
                ?: "Couldn't load more questions",
            style = MaterialTheme.typography.body1
        )
        // Retry sends GetMoreQuestionMarathon, which asks the view model to load more questions.
        TextButton(onClick = { onEvent(QuizEvent.GetMoreQuestionMarathon) }) {
            Text(text = "Retry", style = MaterialTheme.typography.h4)
        }
    }
}
