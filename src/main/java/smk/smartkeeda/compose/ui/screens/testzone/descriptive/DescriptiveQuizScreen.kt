/*
 * Builds the written-answer quiz screen in Compose. DescriptiveQuizRoot collects the view model's
 * UI state and turns each DescriptiveQuizUiEvent into one view-model call or one navigation
 * action. DescriptiveQuizScreen only renders that state and sends events upward through onEvent,
 * and one-off events from the view model's Flow are relayed back through the same dispatcher, so
 * every effect passes through the root. MidComponent keeps a HorizontalPager of sections in step
 * with currentSectionIndex in both directions, and QuizLayout shows one question with an answer
 * field capped by textCount. The pause, submit and submit-progress dialogs are driven by flags and
 * Status values in the UI state.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import smk.smartkeeda.ui.component.ParseHtml
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.KeepScreenOn
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.DescriptiveSubmitDialog
import smk.smartkeeda.compose.ui.component.PauseDialog
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.FullSensorScreen
import smk.smartkeeda.ui.component.ObserveAsEvents
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import smk.smartkeeda.ui.component.GeneralDialog
import smk.smartkeeda.ui.component.LottieLoader
import smk.smartkeeda.ui.component.StatusErrorDialog
import smk.smartkeeda.ui.component.StatusLoadingDialog
import smk.smartkeeda.ui.theme.halfGeneralPadding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.compose.util.Time
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.component.LegacyElevationLayout
import smk.smartkeeda.ui.theme.QuarterGeneralPadding
import smk.smartkeeda.ui.theme.TopBarHeight
import smk.smartkeeda.ui.theme.primaryTextColor
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalFocusManager
import smk.smartkeeda.ui.util.isTablet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesData
import smk.smartkeeda.ui.theme.colorLightTextSecondary
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.newPrimaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import androidx.compose.animation.animateContentSize
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import smk.smartkeeda.compose.ui.component.SmallIcon
import smk.smartkeeda.compose.ui.component.SmartKeedaDropDown
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.bookmarkColor
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.secondaryTextColor
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.emptyFlow
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.compose.ui.theme.xSmallNormal
import smk.smartkeeda.ui.debug.ThemePreviews

// Root composable that collects the quiz state and one-off events from the view model and routes UI events to it.
@Composable
fun DescriptiveQuizRoot(
    appState: SmartKeedaAppState,
    viewModel: DescriptiveViewModel,
    args: DescriptiveQuizArgs
) {
    // collectAsState re-reads quizUiState on every emission, so each new state snapshot recomposes
    // DescriptiveQuizScreen below with the fresh values.
    val quizUiState by viewModel.quizUiState.collectAsState()
    KeepScreenOn()
    // Each event branch below maps to exactly one view-model call or navigation action, so a new
    // DescriptiveQuizUiEvent type needs its own branch here to have any effect.
    DescriptiveQuizScreen(
        state = quizUiState,
        singleEvent = viewModel.quizOneOffEvent,
        onEvent = { event ->
            when(event) {
                DescriptiveQuizUiEvent.LoadData -> {
                    // The navigation args are handed over whole. This branch is reached from the
                    // first-composition LaunchedEffect in DescriptiveQuizScreen while the status
                    // is Idle, and again from the retry action of CrossFadeLayout.
                    viewModel.loadQuestionData(args)
                }

                is DescriptiveQuizUiEvent.OnSectionSelected -> {
                    // Carries a DescriptiveSection item picked from a top-bar dropdown, unlike
                    // OnSectionIndexUpdated further down, which carries a plain index.
                    viewModel.changeSection(event.item)
                }

                is DescriptiveQuizUiEvent.UpdateTextAnswer -> {
                    // Only receives text that has already passed the word-limit check in
                    // DescriptiveTextField, because longer edits are never forwarded.
                    viewModel.updateAnswerText(event.text)
                }

                DescriptiveQuizUiEvent.OnClearClick -> {
                    viewModel.clearResponse()
                }
                DescriptiveQuizUiEvent.OnNextClick -> {
                    viewModel.nextClick()
                }

                DescriptiveQuizUiEvent.OnSubmitClick -> {
                    viewModel.onSubmitClick()
                }
                DescriptiveQuizUiEvent.NavigateUp -> {
                    // The NavigateUp event can be sent directly or relayed from the view model's
                    // one-off NavigateUp event by DescriptiveQuizScreen, and both pop this
                    // destination.
                    appState.navController.navigateUp()
                }

                is DescriptiveQuizUiEvent.SubmitTest -> {
                    // The submitted status comes from the event, while test id, retake flag and
                    // utsr come from the navigation args.
                    viewModel.submitTest(
                        status = event.status,
                        testId = args.testId,
                        utsr = args.utsr,
                        isRetake = args.isRetake
                    )
                }
                DescriptiveQuizUiEvent.NavigateToSummary -> {
                    // The summary route gets the same utsr, testId and isRetake values this screen
                    // was opened with, so both screens refer to one attempt.
                    appState.navController.navigate(
                        Screen.DescriptiveSummaryScreen.getRoute(
                            DescriptiveSummaryArgs(
                                utsr = args.utsr,
                                testId = args.testId,
                                isRetake = args.isRetake
                            )
                        )
                    ){
                        // inclusive = true also removes the quiz destination itself from the back
                        // stack, so pressing back on the summary does not return to the finished
                        // quiz.
                        popUpTo(Screen.DescriptiveQuizScreen.route) {
                            inclusive = true
                        }
                    }
                }
                is DescriptiveQuizUiEvent.OnSectionIndexUpdated -> {
                    // The index is passed as is. The pager-to-state direction of the section sync
                    // lives in MidComponent.
                    viewModel.updateSectionIndex(event.index)
                }
                DescriptiveQuizUiEvent.OnMarkClick -> {
                    // OnMarkClick goes to onMarkAndNextClick, while ToggleMark below goes to
                    // toggleMark. The two events are separate view-model paths.
                    viewModel.onMarkAndNextClick()
                }
                DescriptiveQuizUiEvent.ToggleMark -> {
                    viewModel.toggleMark()
                }
                is DescriptiveQuizUiEvent.QuestionSeen -> {
                    // Carries the id of the question that was viewed.
                    viewModel.questionSeen(event.id)
                }
                is DescriptiveQuizUiEvent.UpdatePauseDialogStatus -> {
                    // Passes the requested visibility to the view model. The dialog on screen
                    // follows state.showPauseDialog, so it changes only when the view model
                    // publishes a new value.
                    viewModel.updatePauseDialog(event.value)
                }

                is DescriptiveQuizUiEvent.OnOptionalSectionSelected -> {
                    viewModel.onOptionalSectionSelected(event.item)
                }

                is DescriptiveQuizUiEvent.OnPauseClick -> {
                    // Pause and resume only notify the view model. Nothing on screen changes here
                    // until the state it publishes changes.
                    viewModel.pauseQuiz()
                }

                is DescriptiveQuizUiEvent.OnResumeClick -> {
                    viewModel.resumeQuiz()
                }
            }
        }
    )
}

// Main descriptive quiz composable: wires dialogs, back handling, event observation
// and the section pager together.
@Composable
fun DescriptiveQuizScreen(
    state: DescriptiveQuizUiState,
    singleEvent: Flow<DescriptiveQuizUiOneOffEvent>,
    onEvent: (DescriptiveQuizUiEvent) -> Unit,
) {

    // Keyed on state.showPauseDialog, remember builds a new MutableState whenever the state value
    // changes. The dialog therefore follows the view model, while a local dismissal only changes
    // this copy until the state value changes again.
    val showPauseDialog = remember (state.showPauseDialog){ mutableStateOf(state.showPauseDialog) }
    // Same keyed copy for the submit-confirmation flag, which is the dialogState of
    // DescriptiveSubmitDialog below.
    val submitDialog = remember (state.submitDialog) { mutableStateOf(state.submitDialog) }
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)


    // initialPage only applies when the pager state is first created, and later index changes are
    // applied by the LaunchedEffect in MidComponent. The page-count lambda is read when the pager
    // needs it, so it follows availableSection, which may still be empty before loading finishes.
    val pagerState = rememberPagerState(
        initialPage = state.currentSectionIndex
    ) {
        state.availableSection.size
    }

    FullSensorScreen()


    // Created and remembered here and only passed down to DescriptiveQuizScreenContent. It starts
    // at 0.
    val bottomHeight = remember { mutableIntStateOf(0) }

    // One-off events are not part of the state, so they are observed separately and converted into
    // matching UI events. All three end in the same onEvent dispatcher the buttons use.
    ObserveAsEvents(
        flow = singleEvent,
        onEvent = {
            when (it) {
                DescriptiveQuizUiOneOffEvent.NavigateToSummary -> {
                    onEvent(DescriptiveQuizUiEvent.NavigateToSummary)
                }

                DescriptiveQuizUiOneOffEvent.NavigateUp -> {
                    onEvent(DescriptiveQuizUiEvent.NavigateUp)
                }

                // When time runs out, the test is submitted with SUBMIT, the same status the
                // submit dialog's Yes button sends, but without any confirmation dialog.
                DescriptiveQuizUiOneOffEvent.IsTimeUp -> {
                    onEvent(DescriptiveQuizUiEvent.SubmitTest(DescTestStatus.SUBMIT))
                }

            }
        }
    )

    // Keyed on Unit, this runs once when the screen enters composition. The Idle check sends
    // LoadData only then, so a state already in Loading, Success or Failure is not loaded again.
    LaunchedEffect(key1 = Unit) {
        if (state.status == Status.Idle) {
            onEvent(DescriptiveQuizUiEvent.LoadData)
        }
    }

    // Yes submits the test with PAUSE status instead of calling pauseQuiz, and No sends
    // OnResumeClick.
    PauseDialog(
        dialogState = showPauseDialog,
        id = R.string.sure_pause_this_test,
        onClickNo = {
            onEvent(DescriptiveQuizUiEvent.OnResumeClick)
        },
        onClickYes = {
            onEvent(
                DescriptiveQuizUiEvent.SubmitTest(
                    status = DescTestStatus.PAUSE
                )
            )
        }
    )


    // The dialog receives quesStates for its content. Yes submits with SUBMIT, and No sends
    // OnResumeClick just like the pause dialog.
    DescriptiveSubmitDialog(
        dialogState = submitDialog,
        quesStates = state.quesStates,
        onClickNo = {
            onEvent(DescriptiveQuizUiEvent.OnResumeClick)
        },
        onClickYes = {
            onEvent(
                DescriptiveQuizUiEvent.SubmitTest(
                    status = DescTestStatus.SUBMIT
                )
            )
        }
    )

    // BackHandler is only installed once loading has succeeded. While loading or after a failure,
    // system back falls through to normal navigation, and afterwards back asks the view model to
    // pause instead of leaving.
    if (state.status == Status.Success) {
        BackHandler {
            onEvent(
                DescriptiveQuizUiEvent.OnPauseClick
            )
        }
    }


    // Composes nothing unless submitStatus is Loading or Failure. onDismiss resends SubmitTest
    // with lastSubmitStatus, so a failed PAUSE submit is retried as PAUSE and a failed SUBMIT is
    // retried as SUBMIT.
    DescSubmitStatusDialog (
        isTimeUp = state.isTimeUp,
        status = state.submitStatus,
        onDismiss = {
            onEvent(DescriptiveQuizUiEvent.SubmitTest(state.lastSubmitStatus))
        },
        lastSubmitStatus = state.lastSubmitStatus
    )


    // Switches on the load status. The trailing lambda holds the quiz content, and the retry
    // action sends LoadData again.
    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        status = state.status,
        onRetryClick = {
            onEvent(DescriptiveQuizUiEvent.LoadData)
        }
    ) {

            // Everything inside is laid out right-to-left, so Start and End alignments and
            // paddings in the content below are mirrored.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl
            ) {
                // The drawer state, coroutine scope, pager state and bottomHeight are owned by
                // this screen and shared with the content. The call's result is invoked at once
                // with ().
                DescriptiveQuizScreenContent(
                    drawerState = drawerState,
                    uiState = state,
                    scope = scope,
                    pagerState = pagerState,
                    onEvent = onEvent,
                    bottomHeight = bottomHeight
                )()
            }
    }



}

/**
 * Shows a dialog only for Loading and Failure, so the dialog disappears as soon as the status
 * moves to anything else. While loading, a SUBMIT gets the hourglass analysis dialog and any other
 * status, such as PAUSE, gets the generic StatusLoadingDialog. On failure StatusErrorDialog
 * receives onDismiss, which the screen uses to retry.
 */
@Composable
fun DescSubmitStatusDialog(
    status : Status,
    isTimeUp : Boolean = false,
    lastSubmitStatus : DescTestStatus,
    onDismiss: (() -> Unit)? = null
) : Unit {
    when {
        status == Status.Loading -> {
            if (lastSubmitStatus == DescTestStatus.SUBMIT)
                SubmitLoadingDialog(isTimeUp, status)
            else StatusLoadingDialog(status)

        }
        // Failure is matched by type rather than by equality, so any Failure instance shows the
        // error dialog.
        status is Status.Failure -> {
            StatusErrorDialog(
                status, true, onDismiss
            )
        }
    }
}

/**
 * Only composed by DescSubmitStatusDialog while the status is Loading and the last submit was
 * SUBMIT. isTimeUp adds a time-up heading.
 */
@Composable
private fun SubmitLoadingDialog(
    isTimeUp: Boolean,
    status: Status = Status.Loading
) {
    // Starts at true, so the dialog is already visible on its first composition without waiting
    // for the effect below.
    val dialogState = remember {
        mutableStateOf(true)
    }

    // Re-runs whenever status changes. A non-Loading status hides the dialog at once, while
    // Loading waits 400 ms before setting it true. Because the flag already starts true, the delay
    // only matters when the status returns to Loading after having left it.
    LaunchedEffect(status) {
        if (status != Status.Loading) {
            dialogState.value = false
        } else {
            delay(400)
            dialogState.value = true
        }
    }

    // Neither back press nor an outside tap can close it, so it stays up until the status leaves
    // Loading or the caller stops composing it.
    GeneralDialog(
        dialogState = dialogState,
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    ) {
        Column(
            Modifier.widthIn(max = 300.dp).padding(40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            LottieLoader(
                Modifier.size(100.dp),
                true,
                tail = Int.MAX_VALUE,
                resId = R.raw.lottie_doument_hourglass
            )

            // With time up, a heading is added and the wait message drops from h4 to body1, so the
            // heading is the largest text.
            if (isTimeUp) {
                Text(
                    text = stringResource(id = R.string.time_up),
                    modifier = Modifier.padding(top = halfGeneralPadding),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h4
                )
            }

            Text(
                text = stringResource(id = R.string.please_wait_while_we_generate_your_test_analysis),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = if (isTimeUp) MaterialTheme.typography.body1 else MaterialTheme.typography.h4
            )
        }
    }
}

// Top bar of the quiz: back icon, the running timer and the action button.
@Composable
fun TopComponent(
    timerFlow: Flow<Long> = flowOf(0L),
    enabled:Boolean = true,
    onBackClick: () -> Unit = {},
    onActionClick : () -> Unit = {}
){
    // Shows 0L until timerFlow emits. The default flowOf(0L) emits only that single value, so
    // without a real flow the label stays at zero.
    val state = timerFlow.collectAsState(0L)
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(TopBarHeight),
            contentAlignment = Alignment.TopStart
        ) {
            BackIcon(
                modifier = Modifier.align(Alignment.CenterStart),
                onClick = onBackClick
            )
            // Tapping the timer triggers the same action as the back icon.
            Row(
                modifier = Modifier
                    .align(alignment = Alignment.Center)
                    .clickable(enabled = enabled, onClick = onBackClick),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(QuarterGeneralPadding)
            ){
                // The pause icon keeps its drawable colours because of Color.Unspecified, and it
                // sits beside the timer inside the same clickable row.
                Icon(
                    painter = painterResource(id = R.drawable.ic_pause),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.Unspecified
                )
                // Reads the latest collected value on every recomposition. The second argument,
                // true, is passed to Time.parseTimeFromSeconds unchanged.
                Text(
                    text = Time.parseTimeFromSeconds(
                        state.value, true
                    ),
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.h4
                )
            }
            // The action button always reads "Done" and always calls onActionClick. Unlike the
            // timer row, it does not look at enabled.
            TextButton(
                onClick = onActionClick,
                modifier = Modifier.align(Alignment.CenterEnd),
                content = {
                    Text(
                        text = "Done",
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.h4,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            )
        }
        LegacyElevationLayout(Modifier, false)
    }
}

// Middle section of the quiz screen: the top bar for the current question and the pager of
// sections, which is kept in step with the current section index.
@Composable
internal fun MidComponent(
    modifier: Modifier = Modifier,
    uiState: DescriptiveQuizUiState,
    pagerState: PagerState,
    onEvent: (DescriptiveQuizUiEvent) -> Unit
) {

    // Captured here because LocalFocusManager can only be read during composition, while the
    // collector below runs inside a coroutine.
    val focusManager = LocalFocusManager.current

    // State to pager: when currentSectionIndex changes, for example after Next or a dropdown
    // choice, the pager jumps to that page without animation. The equality check skips the jump
    // when the pager already shows that page.
    LaunchedEffect(uiState.currentSectionIndex) {
        if (pagerState.currentPage != uiState.currentSectionIndex) {
            pagerState.scrollToPage(uiState.currentSectionIndex)
        }
    }

    // Pager to state: snapshotFlow emits the current page once at start and again on every change,
    // and each value goes to DescriptiveQuizSectionCollector with onEvent and the pager state.
    // Keyed on pagerState, the collection only restarts for a new pager state, so the collector
    // keeps the onEvent captured at its launch.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect(
            DescriptiveQuizSectionCollector<Int>(
                focusManager,
                onEvent,
                pagerState
            )
        )
    }

    Column(modifier = modifier.fillMaxSize(), horizontalAlignment = Alignment.Start) {

        // Picks one of two top bars fed from the same state. Both take currentQuestion()?.maxScore
        // as the marks, which falls back to 0.0 when no question is current.
        if (isTablet()) {
            // remember(onEvent) keeps the same bookmark and section lambdas across recompositions
            // for as long as onEvent is the same instance.
            TabletQuizDetailTopBar(
                index = uiState.currentSectionIndex,
                sections = uiState.availableSection,
                bookmarked = uiState.isCurrentQuesMarked(),
                progress = uiState.currentQuestion()?.maxScore ?: 0.0,
                onBookmarkClick = remember(onEvent) { {onEvent(DescriptiveQuizUiEvent.ToggleMark)} },
                onSectionSelected = remember(onEvent) {{ onEvent(DescriptiveQuizUiEvent.OnSectionSelected(it)) }}
            )
        }
        else {
            QuizDetailTopBar(
                questionIndex = uiState.currentSectionIndex,
                sections = uiState.availableSection,
                isBookmarked = uiState.isCurrentQuesMarked(),
                marks = uiState.currentQuestion()?.maxScore ?: 0.0,
                onBookmarkClick = remember(onEvent) { {onEvent(DescriptiveQuizUiEvent.ToggleMark)} },
                onSectionSelected = remember(onEvent) {{ onEvent(DescriptiveQuizUiEvent.OnSectionSelected(it)) }}
            )
        }

        // Each page is one section, and weight(1F) gives the pager all the height left under the
        // top bar. The no-bounce medium-stiffness spring makes a fling settle on a page without
        // overshoot.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1F),
            flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                snapAnimationSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessMedium
                )
            )
        ) { page ->

            val section = uiState.currentSection(page) ?: return@HorizontalPager

                // Switches the page content depending on whether the section id is numeric
                Crossfade(targetState = section.id.toIntOrNull() != null) {
                    // Content receives the Boolean that Crossfade hands to this lambda, not the
                    // outer value, so the layer fading out keeps drawing with its own old value.
                    // The page index is passed along with the section.
                    DescriptiveQuizMidSectionContent(uiState, section, onEvent, page).Content(it)
                }

        }

    }
}

/**
 * The answer card is 600 dp tall on tablets and 200 dp otherwise. textMaxWidth is applied as a
 * height in quizLayoutField.
 */
@Composable
fun QuizLayout(
    modifier: Modifier = Modifier,
    data: DescriptiveQuesData,
    text: String,
    onTextUpdate: (String) -> Unit
) {

    // Responsive size
    val textMaxWidth = (if (isTablet()) 600 else 200).dp

    // imePadding shrinks the list above the on-screen keyboard, so the answer field can still be
    // scrolled into view while typing.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .imePadding(),
        contentPadding = PaddingValues(
            start = quarterGeneralPadding,
            top = 0.dp,
            end = quarterGeneralPadding,
            bottom = halfGeneralPadding
        )
    ) {
        item {
            // The question card scrolls away normally as the list scrolls.
            quizLayoutItem(data)
        }
        // stickyHeader pins the word counter to the top once the question card has scrolled off,
        // so the count stays visible directly above the field.
        stickyHeader { quizLayoutHeader(data, text) }
        item { quizLayoutField(textMaxWidth, text, data, onTextUpdate) }
    }
}

@Composable
private fun LazyItemScope.quizLayoutItem(
    data: DescriptiveQuesData
) {
    // The card background is onBackground, and ParseHtml inside draws the question on it.
    Card(
        backgroundColor = MaterialTheme.colors.onBackground,
        shape = RoundedCornerShape(8.dp)
    ) {
        Row(
            modifier = Modifier.padding(halfGeneralPadding)
        ) {
            // The question is HTML (text and images), rendered by ParseHtml.
            ParseHtml(data = data.ques)
        }
    }
    Spacer(modifier = Modifier.size(halfGeneralPadding))
}

// Sticky header showing how many words of the limit the answer uses
@Composable
private fun quizLayoutHeader(
    data: DescriptiveQuesData,
    text: String
) {
    // Uses the same textCount as the field's limit check, so the shown count always matches what
    // DescriptiveTextField enforces. For example, "a b" with a maxWordCount of 250 reads "You've
    // used 2/250 words.", and empty text reads 0.
    val wordCount = textCount(text)
    // The background fill keeps list content from showing through while the header is pinned over
    // it.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(vertical = quarterGeneralPadding),
        text = "You've used ${wordCount}/${data.maxWordCount} words.",
        style = MaterialTheme.typography.caption,
        fontSize = 14.sp,
        fontStyle = FontStyle.Italic
    )
}

@Composable
private fun quizLayoutField(
    textMaxWidth: Dp,
    text: String,
    data: DescriptiveQuesData,
    onTextUpdate: (String) -> Unit
) {
    // The height comes from textMaxWidth. Only the bottom corners are rounded, leaving square top
    // corners under the header row.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(textMaxWidth),
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = 8.dp,
            bottomStart = 8.dp
        )
    ) {
        // Uses the same word limit the header shows, so the shown limit and the enforced limit
        // match.
        DescriptiveTextField(text = text, maxWords = data.maxWordCount) { newText ->
            onTextUpdate(newText)
        }
    }
}

/**
 * A controlled field: it shows text from the caller, so an accepted edit only appears once
 * onTextUpdate leads to a new text value coming back.
 */
@Composable
fun DescriptiveTextField(
    modifier: Modifier = Modifier,
    text: String,
    maxWords: Int,
    onTextUpdate: (String) -> Unit
) {
    // EmptyTextToolbar replaces the text toolbar for everything inside this provider, which here
    // is only the answer field.
    CompositionLocalProvider(
        LocalTextToolbar provides EmptyTextToolbar,
    ) {
        OutlinedTextField(
            modifier = modifier
                .fillMaxWidth(),
            value = text,
            onValueChange = { newText ->
                if (textCount(newText) <= maxWords) {
                    // An edit that would push the count above maxWords is dropped whole, not
                    // truncated, and the field keeps its previous text. With maxWords 3, typing a
                    // space after "a b c" is still accepted because trim leaves 3 words, but the
                    // following "d" makes 4 and is refused. A long paste over the limit is refused
                    // entirely.
                    onTextUpdate(newText)
                }
            },
            textStyle = MaterialTheme.typography.body2,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Unspecified,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Default,
                platformImeOptions = PlatformImeOptions("nm"),
                showKeyboardOnFocus = true
            ),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = MaterialTheme.colors.newPrimaryTextColor,
                disabledTextColor = MaterialTheme.colors.primaryTextColor,
                backgroundColor = MaterialTheme.colors.background,
                cursorColor = colorThemeRed,
                focusedBorderColor = colorThemeRed.copy(alpha = 0.7f),
                unfocusedBorderColor = MaterialTheme.colors.colorLightTextSecondary.copy(alpha = 0.7f),
                disabledBorderColor = MaterialTheme.colors.colorLightTextSecondary,
            )
        )
    }
}

// Quiz detail top bar: the section dropdown and the marks label, then the
// question counter with the bookmark control, and a divider below.

@Composable
private fun QuizDetailTopBar(
    modifier: Modifier = Modifier,
    questionIndex: Int,
    sections: List<DescriptiveSection>,
    isBookmarked: Boolean? = false,
    marks: Double = 0.0,
    onBookmarkClick: () -> Unit,
    onSectionSelected: (DescriptiveSection) -> Unit
) {
    // Local flag for the dropdown. The row tap sets it to true, and the same MutableState is
    // handed to SmartKeedaDropDown as expanded.
    val isDropDownOpen = remember { mutableStateOf(false) }
    // getOrNull means an index outside the list, such as any index while sections is still empty,
    // hides the section selector instead of throwing. The counter row below is still drawn.
    val currentSection = sections.getOrNull(questionIndex)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = quarterGeneralPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = 0.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(generalPadding)
        ) {
            // The selector box takes the remaining width with weight 1f, so the marks chip keeps
            // its natural width at the end of the row.
            currentSection?.let { section ->
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableSingle(disableIndication = true) { isDropDownOpen.value = true },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(
                            generalPadding
                        )
                    ) {
                        androidx.compose.material.Text(
                            text = section.name,
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.h5.copy(
                                fontSize = 14.sp
                            ),
                            textAlign = TextAlign.Center,
                            maxLines = 2
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_down),
                            contentDescription = null,
                            tint = MaterialTheme.colors.onBackground
                        )
                    }
                    // Lists section names in the same order as sections, so the position the
                    // dropdown returns indexes straight back into sections.
                    SmartKeedaDropDown(
                        modifier = Modifier.align(Alignment.BottomEnd),
                        expanded = isDropDownOpen,
                        list = sections.map { it.name },
                        itemSelected = { index: Int ->
                            onSectionSelected(sections[index])
                        }
                    )
                }
            }

            // animateContentSize animates the chip's size when the marks text changes length.
            Surface(
                modifier = Modifier
                    .animateContentSize()
                    .padding(2.dp),
                shape = MaterialTheme.shapes.roundedCorner,
                color = MaterialTheme.colors.newColorSurfaceColor,
                elevation = 1.dp
            ) {
                // marks is a Double, so the template prints a decimal, such as "Marks: 10.0" for
                // 10, and "Marks: 0.0" when no question is current.
                androidx.compose.material.Text(
                    text = "Marks: $marks",
                    modifier = Modifier.padding(10.dp, 5.dp),
                    color = MaterialTheme.colors.secondaryTextColor,
                    style = MaterialTheme.typography.h6.copy(
                        fontSize = 14.sp
                    )
                )
            }
        }

        Spacer(modifier = Modifier.height(quarterGeneralPadding))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = 0.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Shows the zero-based section index as one-based: index 2 with 5 sections reads
            // "Ques: 3/5".
            Text(
                text = "Ques: ${questionIndex.plus(1)}/${sections.size}",
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                style = MaterialTheme.typography.h5.copy(
                    fontSize = 14.sp
                ),
                textAlign = TextAlign.Center
            )

            // A null isBookmarked hides the icon entirely, while true and false pick the marked
            // and unmarked drawables. A tap only calls onBookmarkClick, and the icon changes when
            // a new value comes in.
            isBookmarked?.let {
                SmallIcon(
                    modifier = Modifier.animateContentSize(),
                    painter = painterResource(
                        id = if (it) {
                            R.drawable.ic_marked
                        } else {
                            R.drawable.ic_non_marked
                        }
                    ),
                    size = 24.dp,
                    tint = MaterialTheme.colors.bookmarkColor,
                    onClick = onBookmarkClick
                )
            }

        }

        Divider(color = MaterialTheme.colors.dividerColor)
    }
}

// Top bar of the tablet quiz detail, with a section dropdown, a question counter and a bookmark toggle.
@Composable
private fun TabletQuizDetailTopBar(
    modifier: Modifier = Modifier,
    index: Int,
    sections: List<DescriptiveSection>,
    bookmarked: Boolean? = false,
    progress: Double = 0.0,
    onBookmarkClick: () -> Unit,
    onSectionSelected: (DescriptiveSection) -> Unit,
) {
    // Same dropdown flag as the phone bar, but here the selector, counter, marks chip and bookmark
    // all sit in a single row.
    val dropDownState = remember {
        mutableStateOf(false)
    }
    // getOrNull again hides the selector when index is outside sections, leaving the counter, chip
    // and bookmark in place.
    val currentSection = sections.getOrNull(index)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = quarterGeneralPadding)
            .padding(bottom = quarterGeneralPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding)
                .padding(bottom = quarterGeneralPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(generalPadding)
        ) {
            // The selector is not weighted here. It keeps its natural width and shows the section
            // name on one line.
            if (currentSection != null) {
                Box(contentAlignment = Alignment.TopStart) {
                    Row(
                        modifier = Modifier
                            .clickableSingle {
                                dropDownState.value = true
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(generalPadding),
                    ) {
                        Text(
                            text = currentSection.name,
                            style = MaterialTheme.typography.h5.copy(fontSize = 14.sp),
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_down),
                            contentDescription = null,
                            tint = MaterialTheme.colors.onBackground
                        )
                    }
                    // itemSelected is remembered with both onSectionSelected and sections as keys,
                    // so a new section list gets a lambda that indexes into that list rather than
                    // an older one.
                    SmartKeedaDropDown(
                        modifier = Modifier.align(Alignment.BottomEnd),
                        expanded = dropDownState,
                        itemSelected = remember(onSectionSelected, sections) {
                            {
                                onSectionSelected(sections[it])
                            }
                        },
                        list = sections.map {
                            it.name
                        }
                    )
                }
            }
            // The two weighted spacers share the free space equally, which centres the counter
            // between the selector and the marks chip.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = "Ques: ${index + 1}/${sections.size}",
                style = MaterialTheme.typography.h5.copy(fontSize = 14.sp),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.weight(1f))
            // Shows progress, which MidComponent fills with the current question's maxScore, using
            // the same "Marks:" format as the phone bar.
            Surface(
                modifier = Modifier
                    .animateContentSize()
                    .padding(2.dp),
                shape = MaterialTheme.shapes.roundedCorner,
                color = MaterialTheme.colors.newColorSurfaceColor,
                elevation = 1.dp
            ) {
                // Same marks chip as the phone top bar.
                androidx.compose.material.Text(
                    text = "Marks: $progress",
                    modifier = Modifier.padding(10.dp, 5.dp),
                    color = MaterialTheme.colors.secondaryTextColor,
                    style = MaterialTheme.typography.h6.copy(
                        fontSize = 14.sp
                    )
                )
            }
            Spacer(modifier = Modifier.width(generalPadding))
            // A null bookmarked hides the icon, as in the phone bar.
            if (bookmarked != null) {
                SmallIcon(
                    modifier = Modifier
                        .animateContentSize(),
                    painter = painterResource(id = if (bookmarked) R.drawable.ic_marked else R.drawable.ic_non_marked),
                    size = 24.dp,
                    tint = MaterialTheme.colors.bookmarkColor,
                    onClick = {
                        onBookmarkClick()
                    }
                )
            }
        }
        Divider(
            color = MaterialTheme.colors.dividerColor
        )
    }
}

private fun readDescriptiveQuizUiState(state: State<DescriptiveQuizUiState>): DescriptiveQuizUiState {
    return state.value
}

@Composable
private fun recomposeDescriptiveQuizRoot(
    appState: SmartKeedaAppState,
    viewModel: DescriptiveViewModel,
    args: DescriptiveQuizArgs,
) {
    DescriptiveQuizRoot(appState, viewModel, args)
}

@Composable
private fun recomposeDescSubmitStatusDialog(
    status: Status, isTimeUp: Boolean, lastSubmitStatus: DescTestStatus,
    onDismiss: () -> Unit,
) {
    DescSubmitStatusDialog(status, isTimeUp, lastSubmitStatus, onDismiss)
}

// Outlined button used by the bottom bar; the border takes the background colour unless given.
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BottomComponentCustomButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    borderColor: Color = backgroundColor,
    contentColor: Color,
    onClick: () -> Unit,
) {
    // The clickable Surface overload is marked ExperimentalMaterialApi, which is why the function
    // opts in. The border defaults to backgroundColor, so it only stands out when borderColor is
    // given.
    Surface(
        onClick = onClick,
        modifier = modifier.animateContentSize().padding(quarterGeneralPadding),
        shape = MaterialTheme.shapes.small,
        color = backgroundColor,
        border = BorderStroke(1.dp, borderColor),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
            color = contentColor,
            style = MaterialTheme.typography.xSmallNormal,
        )
    }
}

/**
 * Counts words for both the header and the field limit. Newlines and spaces are the only
 * separators, so other whitespace stays part of a word.
 */
internal fun textCount(text: String): Int {
    // Returns 0 for empty text directly, because splitting an empty string on " " yields one empty
    // element and would count 1.
    if (text.isEmpty()) return 0
    // Newlines become spaces and each run of spaces collapses to one before splitting, so " a\nb
    // c " trims to "a\nb  c", becomes "a b c", and counts 3.
    return text.trim().replace("\n", " ").replace(Regex(" {2,}"), " ").split(" ").size
}

/**
 * Renders the screen with a default state and an empty event flow. The no-op onEvent means the
 * LoadData request from the first-composition effect does nothing in the preview.
 */
@ThemePreviews
@Composable
private fun DescriptiveQuizScreenPreview() {
    SmartKeedaTheme { DescriptiveQuizScreen(DescriptiveQuizUiState(), emptyFlow()) {} }
}

@Composable
private fun recomposeDescriptiveQuizScreen(
    state: DescriptiveQuizUiState,
    flow: Flow<DescriptiveQuizUiOneOffEvent>,
    onEvent: (DescriptiveQuizUiEvent) -> Unit,
) {
    DescriptiveQuizScreen(state, flow, onEvent)
}

private fun readTimerValue(state: State<Long>): Long {
    return state.value
}

@Composable
private fun recomposeTopComponent(
    timerFlow: Flow<Long>,
    enabled: Boolean,
    onBackClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    TopComponent(timerFlow, enabled, onBackClick, onActionClick)
}

@Composable
private fun recomposeMidComponent(
    modifier: Modifier, state: DescriptiveQuizUiState,
    pagerState: PagerState,
    onEvent: (DescriptiveQuizUiEvent) -> Unit,
) {
    MidComponent(modifier, state, pagerState, onEvent)
}

@Composable
private fun recomposeQuizLayout(
    modifier: Modifier, data: DescriptiveQuesData, answer: String,
    onValueChange: (String) -> Unit,
) {
    QuizLayout(modifier, data, answer, onValueChange)
}

@Composable
private fun recomposeDescriptiveTextField(
    modifier: Modifier, text: String, maxWords: Int,
    onTextUpdate: (String) -> Unit,
) {
    DescriptiveTextField(modifier, text, maxWords, onTextUpdate)
}

@Composable
private fun recomposeQuizDetailTopBar(
    modifier: Modifier,
    questionIndex: Int,
    sections: List<DescriptiveSection>,
    isBookmarked: Boolean?,
    marks: Double,
    onBookmarkClick: () -> Unit,
    onSectionSelected: (DescriptiveSection) -> Unit,
) {
    QuizDetailTopBar(modifier, questionIndex, sections, isBookmarked, marks, onBookmarkClick, onSectionSelected)
}

@Composable
private fun recomposeTabletQuizDetailTopBar(
    modifier: Modifier,
    index: Int,
    sections: List<DescriptiveSection>,
    bookmarked: Boolean?,
    progress: Double,
    onBookmarkClick: () -> Unit,
    onSectionSelected: (DescriptiveSection) -> Unit,
) {
    TabletQuizDetailTopBar(modifier, index, sections, bookmarked, progress, onBookmarkClick, onSectionSelected)
}

@Composable
private fun recomposeBottomComponent(
    modifier: Modifier,
    isLastQues: () -> Boolean,
    onMarkAndNextClick: () -> Unit,
    onClearClick: () -> Unit,
    onSaveClick: () -> Unit,
    hideMarkButtons: Boolean,
) {
    BottomComponent(modifier, isLastQues, onMarkAndNextClick, onClearClick, onSaveClick, hideMarkButtons)
}
