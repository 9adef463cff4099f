/*
 * Renders the grammar mastery quiz screen and connects it to its view model. The root collects the
 * view model's UI state and passes it down, and every user action travels back up as a
 * GrammarMasteryEvent through one onEvent lambda. The root turns each event into a view model call
 * or a navigation step. The layout owns the exit and time-out dialog flags and reacts to one-off
 * events from the view model. Below it, a pager shows one question per page with its passage, a
 * top bar holds the timer and Submit, and a bottom bar holds Prev and Next, all driven by a single
 * PagerState.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.DrawerValue
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.SrmDrillAnalysis
import com.quararo.smartread.presentation.component.DrillTimeOutDialog
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.MasteryAnalysisArgs
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.DrawerContent
import com.quararo.smartread.presentation.ui.QuesStateDrawer
import com.quararo.smartread.presentation.ui.drill.QuesLayout
import com.quararo.smartread.presentation.ui.grammar.GrammarMasteryViewModel
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizScreenArgs
import com.quararo.smartread.presentation.ui.home.HomeEvent
import com.quararo.smartread.utils.TestStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.GeneralConfirmationDialog
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.compose.util.KeepScreenOn
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.PauseDialog
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import smk.smartkeeda.ui.component.clickableSingle
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.getRoundedCorner
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.submitTextColor

/**
 * Maps each GrammarMasteryEvent to exactly one view model call or navigation action; args is
 * captured so that reloading and moving to analysis both reuse the same screen arguments.
 */
@Composable
fun GrammarMasteryRoot(
    appState: SmartReadAppState,
    viewModel: GrammarMasteryViewModel,
    args: GrammarQuizScreenArgs
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so a
    // backgrounded screen does not keep consuming state updates.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    KeepScreenOn()
    GrammarMasteryQuizLayout(
        uiState = uiState,
        oneOffEvent = viewModel.oneOffEvent,
        onEvent = { event ->
            when (event) {

                GrammarMasteryEvent.NavigateUp -> appState.navigateUp()
                GrammarMasteryEvent.LoadQuizData -> viewModel.loadQuizData(args)
                is GrammarMasteryEvent.OnOptionSelected -> viewModel.onOptionSelected(
                    event.index,
                    event.optionIndex
                )

                is GrammarMasteryEvent.OnQuestionSeen -> viewModel.onQuestionSeen(event.index)
                is GrammarMasteryEvent.OnSubmit -> viewModel.onSubmit(event.status)
                is GrammarMasteryEvent.PauseQuiz -> viewModel.pauseDrill(event.updateDialogState)
                is GrammarMasteryEvent.ResumeQuiz -> viewModel.resumeDrill(event.updateDialogState)
                is GrammarMasteryEvent.MoveToAnalysis -> {
                    moveToAnalysis(appState, args, event.drill)
                }
            }
        })
}

/**
 * Sends LoadRcData to the home channel before navigating, then opens the analysis route built from
 * the quiz's utsr and testId plus the analysis returned by the view model.
 */
private fun moveToAnalysis(
    state: SmartReadAppState,
    args: GrammarQuizScreenArgs,
    analysis: SrmDrillAnalysis?
) {
    state.mainChannel.homeEvent(HomeEvent.LoadRcData)
    state.navigate(Screen.SRGrammarAnalysis.getRoute(
        MasteryAnalysisArgs(
            utsr = args.utsr,
            testId = args.testId,
            srmAnalysis = analysis,
            isGrammarMastery = true
        )
    )) {
        // With inclusive = true, the mastery quiz destination itself is also popped, so pressing
        // back on the analysis screen skips the finished quiz.
        popUpTo(Screen.SRGrammarMastery.routeModel()) {
            inclusive = true
        }
    }
}

/**
 * Keeps two local dialog flags and sends LoadQuizData, NavigateUp and submit events up through
 * onEvent; it never touches the view model directly.
 */
@Composable
fun GrammarMasteryQuizLayout(
    uiState: GrammarMasteryUiState,
    oneOffEvent: Flow<GrammarMasteryOneOffEvent>,
    onEvent: (GrammarMasteryEvent) -> Unit
) {
    // Set only by the DrillTimeOut one-off event and read by DrillTimeOutDialog.
    val timeOutState = remember { mutableStateOf(false) }
    val exitDialogState = remember { mutableStateOf(false) }
    // The Unit key runs this once each time the layout enters composition; the Idle check stops a
    // reload when state has already progressed, for example when the screen is shown again after
    // navigation.
    LaunchedEffect(Unit) {
        if (uiState.status == Status.Idle) {
            onEvent(GrammarMasteryEvent.LoadQuizData)
        }
    }

    // One-off events are consumed here rather than kept in uiState; MoveToDrillSection is accepted
    // but does nothing on this screen.
    ObserveAsEvents(oneOffEvent) {
        when (it) {
            GrammarMasteryOneOffEvent.BackToHome -> {
                onEvent(GrammarMasteryEvent.NavigateUp)
            }

            GrammarMasteryOneOffEvent.DrillTimeOut -> {
                timeOutState.value = true
            }

            is GrammarMasteryOneOffEvent.MoveToResult -> {
                onEvent(GrammarMasteryEvent.MoveToAnalysis(it.data))
            }

            is GrammarMasteryOneOffEvent.MoveToDrillSection -> {}
        }
    }

    // System back uses the same pause-and-confirm path as the top bar arrow, which MainUi reroutes
    // to onBackPress.
    BackHandler {
        onBackPress(uiState, exitDialogState, onEvent)
    }
    // A reattempt is left without saving, so its message differs from the first-attempt message
    // about pausing the test.
    val resumeMsg =
        stringResource(if (uiState.isReattempt) R.string.are_you_sure_you_want_to_exit else R.string.this_test_will_be_pause)
    // Cancel resumes the quiz that onBackPress paused. On confirm, a reattempt just navigates up,
    // while a first attempt is submitted with RESUME_QUES.
    GeneralConfirmationDialog(dialogState = exitDialogState,
        description = resumeMsg,
        onCancelClick = {
            onEvent(GrammarMasteryEvent.ResumeQuiz())
        }, onConfirmation = {
            if (uiState.isReattempt) {
                onEvent(GrammarMasteryEvent.NavigateUp)
            } else {
                onEvent(GrammarMasteryEvent.OnSubmit(TestStatus.RESUME_QUES))
            }
        })

    // On dismiss, the pending submitStatus is submitted again if there is one; when submitStatus
    // is null, dismissing does nothing.
    GeneralStatusDialog(status = uiState.dialogStatus, onDismiss = {
        uiState.submitStatus?.let { onEvent(GrammarMasteryEvent.OnSubmit(it)) }
    })

    // Resuming from here passes true, pairing with the PauseQuiz(true) sent by the timer button in
    // TopLayout.
    PauseDialog(visible = uiState.pauseDialogStatus) {
        onEvent(GrammarMasteryEvent.ResumeQuiz(true))
    }
    // Once time runs out, confirming the dialog submits the drill with the SUBMIT status.
    DrillTimeOutDialog(showState = timeOutState, text = "Question attempt Time is Over.") {
        onEvent(GrammarMasteryEvent.OnSubmit(TestStatus.SUBMIT))
    }
    // CrossFadeLayout chooses what to show from uiState.status and offers a retry that reloads the
    // quiz; MainUi is the content it shows.
    CrossFadeLayout(
        modifier = Modifier.systemBarsPadding(),
        status = uiState.status,
        onRetryClick = {
            onEvent(GrammarMasteryEvent.LoadQuizData)
        },
    ) {
        // Intercepts NavigateUp from the top bar arrow so it follows the same pause-and-confirm
        // rule as system back; every other event passes through unchanged.
        MainUi(uiState) { event ->
            if (event is GrammarMasteryEvent.NavigateUp) {
                onBackPress(uiState, exitDialogState, onEvent)
            } else {
                onEvent(event)
            }
        }
    }

}

/**
 * While the quiz is loaded (Success), it opens the exit dialog and pauses the quiz. A second press
 * while the dialog is open returns early, so PauseQuiz is not sent twice. In any other status it
 * navigates up at once.
 */
private fun onBackPress(
    uiState: GrammarMasteryUiState,
    exitDialogState: MutableState<Boolean>,
    onEvent: (GrammarMasteryEvent) -> Unit
) {
    if (uiState.status is Status.Success) {
        if (exitDialogState.value) return
        exitDialogState.value = true
        onEvent(GrammarMasteryEvent.PauseQuiz())
    } else {
        onEvent(GrammarMasteryEvent.NavigateUp)
    }
}

@Composable
private fun MainUi(
    uiState: GrammarMasteryUiState,
    onEvent: (GrammarMasteryEvent) -> Unit
) {
    // The drawer starts closed on every new composition; only the drawer's own close and tap
    // callbacks change it.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val initialIndex = uiState.initialIndex
    // The page count lambda reads uiState.question.size, while initialIndex is used only when the
    // pager state is first created.
    val pagerState = rememberPagerState(initialPage = initialIndex) { uiState.question.size }
    val scope = rememberCoroutineScope()
    // Holds masterIds whose passage has already been auto-expanded. It is a plain list rather than
    // Compose state, so adding to it never triggers recomposition.
    val autoExpandedMasterId = remember { arrayListOf<String>() }
    // Hands off between the page tracker and MidLayout. It is set to a question id, and the page
    // showing that question expands its passage and resets the value to "".
    val expandPassageQuesId = remember { mutableStateOf("") }
    // Keying on currentPage restarts the effect on every page change, and snapshotFlow emits the
    // current page at start. Swiping from page 0 to 1 therefore sends OnQuestionSeen(1) once.
    LaunchedEffect(pagerState.currentPage) {
        snapshotFlow {
            pagerState.currentPage
        }.collect { page ->
            onEvent(GrammarMasteryEvent.OnQuestionSeen(page))
            // getOrNull skips the page when it has no matching question instead of throwing.
            val ques = uiState.question.getOrNull(page) ?: return@collect
            // Expand the passage automatically the first time one of its questions is shown
            if (!autoExpandedMasterId.contains(ques.masterId)) {
                // Example: questions 0 and 1 share master A and question 2 has master B. Page 0
                // records A and expands question 0, page 1 is skipped, and page 2 records B and
                // expands question 2.
                autoExpandedMasterId.add(ques.masterId)
                expandPassageQuesId.value = ques.quesId
            }
        }
    }
    QuesStateDrawer(
        drawerState = drawerState,
        drawerContent = {
            DrawerContent(
                modifier = Modifier.systemBarsPadding(),
                questions = uiState.question,
                showResult = true,
                currentIndex = pagerState.currentPage,
                onClose = { scope.launch { drawerState.close() } }) { index ->
                scope.launch {
                    // close() suspends until the drawer animation ends, so the jump to the chosen
                    // page happens after the drawer is shut, and it happens without a scroll
                    // animation.
                    drawerState.close()
                    pagerState.scrollToPage(index)
                }
            }
        },
    ) {
        Column(Modifier.fillMaxSize()) {
            TopLayout(uiState, pagerState, onEvent)
            // weight(1f) gives the pager all the height left between the top and bottom bars.
            Box(Modifier.weight(1f)) {
                MidLayout(uiState, pagerState, expandPassageQuesId, onEvent)
            }
            // isFirst and isLast disable Prev and Next at the ends, so the animated scroll targets
            // currentPage minus or plus one stay inside the pages.
            BottomLayout(
                isFirst = pagerState.currentPage == 0,
                isLast = pagerState.currentPage == uiState.question.lastIndex,
                onNext = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } },
                onPrev = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } }
            )
        }
    }
}

/**
 * Shows the title, a Submit button that asks for confirmation, the question counter and a timer
 * button that pauses the quiz.
 */
@Composable
internal fun TopLayout(
    uiState: GrammarMasteryUiState, pagerState: PagerState,
    onEvent: (GrammarMasteryEvent) -> Unit
) {
    // Starts at 0L, so the timer shows zero until timeFlow first emits.
    val timeValue by uiState.timeFlow.collectAsState(initial = 0L)
    // Local to the top bar and separate from the exit dialog flag kept in
    // GrammarMasteryQuizLayout.
    val submitDialogState = remember { mutableStateOf(false) }
    // Cancel resumes the quiz because opening this dialog paused it; confirm submits with SUBMIT.
    GeneralConfirmationDialog(dialogState = submitDialogState,
        description = "Do you really want to submit the drill?",
        onCancelClick = { onEvent(GrammarMasteryEvent.ResumeQuiz()) },
        onConfirmation = { onEvent(GrammarMasteryEvent.OnSubmit(TestStatus.SUBMIT)) })
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = quarterGeneralPadding)
        ) {
            // Sends NavigateUp, which MainUi turns into onBackPress instead of leaving the screen
            // right away.
            IconButton(
                onClick = { onEvent(GrammarMasteryEvent.NavigateUp) }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterStart)
                )
            }

            Text(
                text = "Mastery Test",
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.h2
            )
            Box(
                Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = halfGeneralPadding)
                    .clip(getRoundedCorner(MaterialTheme.shapes))
                    .clickableSingle {
                        // The dialog is shown and the quiz paused together, so the timer stops
                        // while the user decides.
                        submitDialogState.value = true
                        onEvent(GrammarMasteryEvent.PauseQuiz())
                    },
            ) {
                Box(
                    modifier = Modifier
                        .clip(getRoundedCorner(MaterialTheme.shapes))
                        .background(Color.White)
                        .padding(
                            horizontal = halfGeneralPadding,
                            vertical = 4.dp
                        ), contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Submit",
                        color = submitTextColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.subtitle1
                    )
                }
            }
        }
        Box(Modifier.fillMaxWidth()) {
            // The counter is one-based: page 0 of a 10-question quiz shows "Ques 1/10".
            Text(
                "Ques ${pagerState.currentPage + 1}/${uiState.question.size}",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(
                        horizontal = generalPadding, vertical = 0.dp
                    )
            )

            // Shows the play icon while the pause dialog is visible and the pause icon otherwise;
            // tapping it sends PauseQuiz with true for updateDialogState.
            IconTextButton(
                modifier = Modifier.align(Alignment.Center),
                leadingIcon = if (uiState.pauseDialogStatus) smk.smartkeeda.ui.R.drawable.ic_play else smk.smartkeeda.ui.R.drawable.ic_paused,
                text = Utils.longFormatTime(timeValue),
                textStyle = MaterialTheme.typography.h4.copy(letterSpacing = 0.7.sp),
                iconSize = 18.dp,
                padding = PaddingValues(4.dp),
                iconColor = Color.Unspecified,
                color = MaterialTheme.colors.onBackground,
                onClick = { onEvent(GrammarMasteryEvent.PauseQuiz(true)) }
            )
        }
        Spacer(modifier = Modifier.height(quarterGeneralPadding))
        Divider(color = dividerColor)
    }
}

/**
 * Each page shows one question with answers visible and an optional passage header; option taps
 * report the page index with the chosen option.
 */
@Composable
internal fun MidLayout(
    uiState: GrammarMasteryUiState,
    pagerState: PagerState,
    expandPassageQuesId: MutableState<String>,
    onEvent: (GrammarMasteryEvent) -> Unit

) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        flingBehavior = PagerDefaults.flingBehavior(
            pagerState,
            snapAnimationSpec = spring(stiffness = 1500f)
        )
    ) { page ->
        val ques = uiState.question.getOrNull(page) ?: return@HorizontalPager
        // first throws if no passage has the question's masterId, so every question's masterId
        // must match a passage id.
        val passage = uiState.passage.first { it.id == ques.masterId }
        // Tracks whether this page's passage is expanded; it starts collapsed and is opened either
        // by the user or by the auto-expand hand-off.
        val showPassage = remember {
            mutableStateOf(
                false
            )
        }
        // Runs each time the shared id changes on every composed page, but only the page whose
        // quesId matches expands. Resetting the value to "" means a later match can trigger the
        // effect again.
        LaunchedEffect(expandPassageQuesId.value) {
            if (expandPassageQuesId.value == ques.quesId) {
                showPassage.value = true
                expandPassageQuesId.value = ""
            }
        }

        QuesLayout(
            modifier = Modifier.fillMaxSize(),
            ques = ques,
            showAnswer = true,
            header = {
                PassageLayoutFromTop(
                    passage = passage.summary,
                    state = showPassage
                )
            },
            onOptionClick = {
                onEvent(GrammarMasteryEvent.OnOptionSelected(page, it))
            }
        )
    }
}

/**
 * Draws the passage HTML, which can be shown or hidden, above a toggle row. It draws nothing at
 * all when passage is null or empty.
 */
@Composable
fun PassageLayoutFromTop(
    modifier: Modifier = Modifier,
    passage: ArrayList<String>? = null,
    state: MutableState<Boolean> = mutableStateOf(false)
) {
    if (passage.isNullOrEmpty()) {
        return
    }
    // The arrow turns 180 degrees when the passage is shown, animating between 0 and 180.
    val rotationAngle = animateFloatAsState(if (state.value) 180f else 0f, label = "")
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedVisibility(
            visible = state.value,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            ParseHtml(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = quarterGeneralPadding),
                passage
            )
        }
        // The first padding is applied before clickableSingle, so that 5dp margin is not tappable,
        // while the second padding enlarges the tappable area inside it.
        Row(
            Modifier
                .clip(MaterialTheme.shapes.medium)
                .padding(
                    horizontal = 5.dp,
                )
                .clickableSingle { state.value = !state.value }
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = quarterGeneralPadding
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(text = if (state.value) "Hide Passage" else "Show Passage", color = colorThemeRed)
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.graphicsLayer { rotationZ = rotationAngle.value },
                colorThemeRed
            )
        }
    }
}


/**
 * Shows Prev and Next buttons with the watermark between them under a divider; the caller decides
 * when each button is enabled.
 */
@Composable
internal fun BottomLayout(
    modifier: Modifier = Modifier,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    onNext: () -> Unit,
    onPrev: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(color = dividerColor)
        Row(
            Modifier
                .fillMaxWidth()
                .height(bottomNavBarHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            //Previous Button
            IconTextButton(
                enabled = !isFirst,
                text = "Prev",
                textColor = MaterialTheme.colors.onBackground,
                onClick = onPrev,
                leadingIcon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            )
            // SpaceBetween puts the watermark in the middle, between the two buttons.
            SmartkeedaWaterMark()
            //Next Button
            IconTextButton(
                enabled = !isLast,
                text = "Next",
                textColor = MaterialTheme.colors.onBackground,
                onClick = onNext,
                trailingIcon = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            )
        }
    }
}

/**
 * The preview renders only the bottom bar, with no-op callbacks and both buttons enabled by
 * default.
 */
@Composable
@Preview
private fun GrammarMasteryReview() {
    SmartReadTheme {
        BottomLayout(onNext = {}, onPrev = {})
    }
}
