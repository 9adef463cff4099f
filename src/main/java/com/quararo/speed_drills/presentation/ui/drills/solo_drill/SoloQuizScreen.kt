/*
 * Builds the solo drill quiz screen. SoloQuizScreen collects QuizViewModel's state, starts the
 * quiz from QuizArgs when that state is Idle, and turns lifecycle events, back presses and dialog
 * choices into QuizEvent calls on the view model. One-off events from the view model either
 * navigate (to the result, or back up the stack) or open the life-exhausted dialog. MainContent
 * has three parts inside an end-side drawer that is given the question list: a top bar with lives
 * and a language toggle, a pager of questions whose swipes pass through a nested scroll
 * connection, and a bottom bar with Exit and Next. One PagerState feeds the header count, the Next
 * button and the skip dialog, so all three act on the same page.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.speed_drills.R
import com.quararo.speed_drills.data.repository.demoQuizQuestion
import com.quararo.speed_drills.presentation.component.QuestionStatus
import com.quararo.speed_drills.presentation.component.QuizLayout
import com.quararo.speed_drills.presentation.component.QuizQuestionDetails
import com.quararo.speed_drills.presentation.component.SkipDialog
import com.quararo.speed_drills.presentation.component.SoloQuizLifeExhaustedDialog
import com.quararo.speed_drills.presentation.navigation.Screens
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.quararo.speed_drills.presentation.theme.topBarHeight
import com.quararo.speed_drills.presentation.ui.drills.QuizEvent
import com.quararo.speed_drills.presentation.ui.drills.QuizOneOffEvent
import com.quararo.speed_drills.presentation.ui.drills.QuizUiState
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.QuizArgs
import com.quararo.speed_drills.presentation.viewModel.QuizViewModel
import com.quararo.speed_drills.utils.DrillStatus
import com.quararo.speed_drills.utils.QuizType
import com.skydoves.cloudy.cloudy
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.GeneralConfirmationDialog
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.compose.util.KeepScreenOn
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.PalletFloatingActionButton
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import smk.smartkeeda.ui.debug.FontScalePreviews
import smk.smartkeeda.ui.state.rememberScreenState
import smk.smartkeeda.ui.theme.ColorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

@Composable
fun SoloQuizScreen(appState: SpeedDrillsAppState, viewModel: QuizViewModel, args: QuizArgs) {
    // The holder itself, not only its value, is passed on, so the lifecycle callback and the exit
    // handler read the latest state when they run rather than a value captured at composition.
    val uiStateHolder = viewModel.quizUiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    // The exit, life-exhausted and submit flags are kept by rememberSaveable and survive
    // recreation.
    val lifeExhaustedDialog = rememberSaveable { mutableStateOf(false) }
    val exitDialog = rememberSaveable { mutableStateOf(false) }
    val submitDialog = rememberSaveable { mutableStateOf(false) }
    val screenState = rememberScreenState()
    KeepScreenOn()

    fun navigateUp() = soloQuizNavigateUp(appState)

    // This is remembered per viewModel and appState, so recompositions reuse one handler. It gets
    // the dialog flag and the state holder rather than their current values.
    val onExitClick = remember(viewModel, appState) {
        SoloQuizScreenExitClick(viewModel, exitDialog, uiStateHolder, appState)
    }

    val onSubmitClick = remember(viewModel) { SoloQuizScreenSubmitClick(viewModel, submitDialog) }

    // The callback is remembered per viewModel and reads the dialog flags and uiStateHolder
    // through their state objects, so a lifecycle event always sees current values.
    screenState.OnLifecycleEvent(remember(viewModel) {
        { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                // ON_DESTROY sends OnPause with its default argument and does not check the status
                // first, unlike ON_PAUSE, which passes false.
                Lifecycle.Event.ON_DESTROY -> {
                    viewModel.addQuizEvent(QuizEvent.OnPause())
                }
                // While the screen is hidden the quiz is paused. It resumes on return unless a
                // dialog that keeps it paused is open.
                Lifecycle.Event.ON_PAUSE -> {
                    // Only a loaded quiz is paused; while it is loading or after an error there is
                    // nothing running to pause.
                    if (uiStateHolder.value.status is Status.Success)
                        viewModel.addQuizEvent(QuizEvent.OnPause(false))
                }
                Lifecycle.Event.ON_RESUME -> {
                    // For example, if the exit dialog is open and the user switches apps,
                    // returning leaves the quiz paused until the dialog's cancel sends OnResume.
                    if (uiStateHolder.value.status is Status.Success && !exitDialog.value &&
                        !submitDialog.value && !lifeExhaustedDialog.value
                    )
                        viewModel.addQuizEvent(QuizEvent.OnResume())
                }
                else -> {
                }
            }
        }
    })
    // Keyed on Unit, this runs once when the screen enters composition. The Idle check stops a
    // view model that already holds a loading or loaded quiz from being started again.
    LaunchedEffect(Unit) {
        if (uiState.status == Status.Idle)
            viewModel.initiateSoloQuizFromArgs(args)
    }
    // Shows the outcome of a submit. Dismissing it sends SubmitQuiz again with the state's current
    // drillStatus.
    GeneralStatusDialog(status = uiState.submitStatus, onDismiss = {
        viewModel.addQuizEvent(QuizEvent.SubmitQuiz(uiState.drillStatus))
    })
    viewModel.quizOneOffEvent.ObserveAsEvents {
        when (it) {
            QuizOneOffEvent.IrregularWarningDialog -> Unit
            QuizOneOffEvent.NavigateToHome -> {
                navigateUp()
            }
            QuizOneOffEvent.ShowLifeExhaustedDialog -> {
                lifeExhaustedDialog.value = true
            }
            is QuizOneOffEvent.NavigateToResult -> {
                // popUpTo the solo quiz route with inclusive = true removes the quiz from the back
                // stack, so back on the result screen does not return to a finished quiz.
                appState.navigate(Screens.SDQuizResult.getRoute(it.args)) {
                    popUpTo(Screens.SDSoloQuiz.routeModel()) {
                        inclusive = true
                    }
                }
            }
        }
    }
    // Opened by ShowLifeExhaustedDialog. Its callback submits with SubmitQuiz's default status.
    SoloQuizLifeExhaustedDialog(dialogState = lifeExhaustedDialog, duration = 3000L) {
        viewModel.addQuizEvent(QuizEvent.SubmitQuiz())
    }
    // A system back press goes through the same handler as the Exit button, so both pause the quiz
    // and ask first.
    screenState.BackHandler { onExitClick() }

    // With lives left, confirming submits with DrillStatus.Pause; with currentLife at 0 or below
    // it submits with DrillStatus.Submit, and the message changes to match. Cancelling resumes the
    // quiz that was paused when the dialog opened.
    GeneralConfirmationDialog(
        dialogState = exitDialog,
        description = if (uiState.currentLife > 0) stringResource(R.string.drill_exit_warning) else stringResource(R.string.drill_exit_warning_solo_life_exhaustion),
        onCancelClick = {
            viewModel.addQuizEvent(QuizEvent.OnResume())
        },
        onConfirmation = {
            if (uiState.currentLife > 0) {
                viewModel.addQuizEvent(QuizEvent.SubmitQuiz(DrillStatus.Pause))
            } else {
                viewModel.addQuizEvent(QuizEvent.SubmitQuiz(DrillStatus.Submit))
            }
        }
    )
    GeneralConfirmationDialog(
        dialogState = submitDialog,
        description = stringResource(id = R.string.do_you_really_want_to_submit_this_drill),
        onCancelClick = {
            viewModel.addQuizEvent(QuizEvent.OnResume())
        },
        onConfirmation = {
            viewModel.addQuizEvent(QuizEvent.SubmitQuiz())
        },
    )
    // The layout switches on uiState.status; retry calls initiateSoloQuizFromArgs again with the
    // same args.
    CrossFadeLayout(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        status = uiState.status,
        onRetryClick = {
            viewModel.initiateSoloQuizFromArgs(args)
        }
    ) {
        MainContent(uiState, viewModel::addQuizEvent, onExitClick, onSubmitClick)
        // When blurState is set, a blurred box covering the whole area is drawn on top of
        // MainContent in the same content slot.
        if (uiState.blurState) {
            Box(modifier = Modifier
                .fillMaxSize()
                .cloudy(radius = 10)) {
            }
        }
    }
}

@Composable
internal fun MainContent(
    uiState: QuizUiState,
    event: (QuizEvent) -> Unit,
    onExitClick: () -> Unit,
    onSubmitClick: () -> Unit
) {
    // The drawer starts closed. With gesturesEnabled false, it moves only through drawerState: the
    // close button in DrawerContent, and the state and scope handed to PalletFloatingActionButton.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // initialPage is read only when the pager state is first created. pageCount is a lambda, so
    // the page count follows totalQuestion when it changes.
    val pagerState = rememberPagerState(
        initialPage = uiState.currentQuesIndex,
        pageCount = { uiState.totalQuestion }
    )
    val scope = rememberCoroutineScope()
    QuesStateDrawer(
        drawerState = drawerState,
        gesturesEnabled = false,
        drawerContent = {
            DrawerContent(
                title = uiState.chapter,
                questions = uiState.question,
                closeDrawer = { scope.launch { drawerState.close() } },
            )
        },
        content = {
            Column(Modifier.fillMaxSize()) {
                // currentPage comes from the pager, so the header number follows swipes. The
                // language toggle is disabled when the category contains "English" in any case;
                // for example "english grammar" gives a grey icon that cannot be clicked.
                PrimaryTopContent(
                    chapter = uiState.chapter,
                    maxLife = uiState.maxLife,
                    currentLife = uiState.currentLife,
                    canGoToNextQues = uiState.canGoToNextQues(),
                    currentPage = pagerState.currentPage,
                    totalQuestion = uiState.totalQuestion,
                    languageToggleEnabled = !uiState.category.contains("English", ignoreCase = true),
                    onLanguageToggle = { event(QuizEvent.OnLanguageToggle) },
                    onSubmit = onSubmitClick,
                )
                Divider(
                    color = MaterialTheme.colors.surface,
                    thickness = 2.dp
                )
                MidContent(
                    modifier = Modifier.weight(1f),
                    uiState = uiState,
                    pagerState = pagerState,
                    drawerState = drawerState,
                    event = event
                )
                Divider(
                    color = MaterialTheme.colors.surface,
                    thickness = 2.dp
                )
                // Next animates one page past the pager's current page. BottomContent disables it
                // while canGoToNextQues() is false and picks its label from the current question's
                // status.
                BottomContent(
                    canGoToNext = uiState.canGoToNextQues(),
                    status = uiState.getQuestionDetails().status,
                    onExit = onExitClick,
                    onNext = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } }
                )
            }
        }
    )
}

/**
 * Lays out two rows. The first holds the chapter title and a Submit slot; the second holds the
 * question count, the life bulbs and the language toggle, each weighted to a third of the width.
 */
@Composable
private fun PrimaryTopContent(
    chapter: String,
    maxLife: Int,
    currentLife: Float,
    canGoToNextQues: Boolean,
    currentPage: Int,
    totalQuestion: Int,
    languageToggleEnabled: Boolean,
    onLanguageToggle: () -> Unit,
    onSubmit: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = halfGeneralPadding), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(topBarHeight),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // This weighted spacer mirrors the Submit slot on the right, so the chapter title
            // stays centred. Both slide in and out together and are shown only while
            // canGoToNextQues is false.
            AnimatedVisibility(modifier = Modifier.weight(1f),
                visible = !canGoToNextQues,
                enter = slideInHorizontally { it },
                exit = slideOutHorizontally { it }) {
                Spacer(modifier = Modifier.fillMaxWidth())
            }
                    Text(
                        text = chapter,
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.h2
                    )
            AnimatedVisibility(modifier = Modifier.weight(1f),
                visible = !canGoToNextQues,
                enter = slideInHorizontally { it },
                exit = slideOutHorizontally { it }) {
                Row(
                    modifier = Modifier.fillMaxWidth(),// Push the next button to the end
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    TextButton(
                        onClick = onSubmit,
                        shape = MaterialTheme.shapes.large
                    ){
                        Text(
                            text = "Submit",
                            style = MaterialTheme.typography.subtitle1
                        )
                    }
                }
            }
        }
        Row(
            modifier = Modifier.padding(halfGeneralPadding, 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The count is 1-based: page 0 of 10 questions reads "Ques : 1/10".
            Text(
                text = "Ques : ${currentPage + 1}/$totalQuestion",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.body1
            )

            Row(
                modifier = Modifier
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top
            ) {
                // Each index gets a bulb. Example with maxLife 3 and currentLife 1.5: index 0
                // gives 1 <= 1.5, so it is on; index 1 gives 2 > round(1.5) = 2, which is false,
                // so it is half; index 2 gives 3 > 2, so it is off. With currentLife 1.3 the round
                // is 1, so index 1 is off instead of half.
                repeat(maxLife) {
                    when {
                        it + 1 <= currentLife -> {
                            Icon(
                                painter = painterResource(R.drawable.light_bulb_on),
                                tint = Color.Unspecified,
                                contentDescription = null
                            )
                        }

                        it + 1 > currentLife.roundToInt() -> {
                            Icon(
                                painter = painterResource(R.drawable.light_bulb_off),
                                tint = Color.Unspecified,
                                contentDescription = null
                            )
                        }

                        else -> {
                            Icon(
                                painter = painterResource(R.drawable.light_bulb_half),
                                tint = Color.Unspecified,
                                contentDescription = null
                            )
                        }
                    }
                }
            }
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.CenterEnd
            ){
                // The clip before clickable keeps the touch ripple circular. The tint turns grey
                // when the toggle is disabled.
                Icon(
                    painter = painterResource(smk.smartkeeda.ui.R.drawable.ic_language_new),
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(enabled = languageToggleEnabled, onClick = onLanguageToggle)
                        .padding(3.dp),
                    contentDescription = null,
                    tint = if (languageToggleEnabled) ColorThemeRed else Color(151, 151, 151, 255)
                )
            }
        }
    }
}

@Composable
private fun SecondaryTopSubContent(
    questionIndex: Int,
    totalQuestions: Int,
    onClose: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = generalPadding)
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterStart),
            text = "Question - ${questionIndex + 1}/$totalQuestions",
            style = MaterialTheme.typography.body1
        )
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.CenterEnd)) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}

@Composable
private fun MidContent(
    modifier: Modifier,
    uiState: QuizUiState,
    pagerState: PagerState,
    drawerState: DrawerState,
    event: (QuizEvent) -> Unit
) {
    val scope = rememberCoroutineScope()
    val skipDialogStatus = remember { mutableStateOf(false) }
    // Confirming the dialog moves to the page after currentQuesIndex. The checkbox toggle sends
    // UpdateSoloSkipStatus.
    SkipDialog(
        dialogState = skipDialogStatus,
        checkBoxState = uiState.skipStatus,
        onCheckBoxToggle = { event(QuizEvent.UpdateSoloSkipStatus) },
        onConfirmation = { scope.launch { pagerState.animateScrollToPage(uiState.currentQuesIndex + 1) } }
    )
    // onDrag is handed to QuizLayout, which can set it. While it is true, the blank connection is
    // attached instead of the filtering one.
    val onDrag = remember { mutableStateOf(false) }
    // This connection overrides nothing, so its default methods consume no scroll and no fling.
    val blankConnection = remember { object : NestedScrollConnection {} }
    // Locks vertical drag, blocks forward swipes until the question can be left and asks before skipping.
    val nestedScrollConnection =
        remember(uiState.currentLife, uiState.canGoToNextQues(), uiState.skipStatus) {
            // The connection is rebuilt when currentLife, canGoToNextQues() or skipStatus change,
            // because it reads the uiState captured when it was created. onDrag is read through
            // its state object, so it needs no key.
            object : NestedScrollConnection {
                /**
                 * The returned offset is what this parent consumes before the child scrolls.
                 * Returning available with y set to 0 takes the whole horizontal part and leaves
                 * the vertical part to the child. Offset.Zero lets the whole drag through, as it
                 * does for every non-drag source.
                 */
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    return if (source == NestedScrollSource.Drag) {
                        if (onDrag.value)
                            available.copy(y = 0f)
                        else {
                            when {
                                // A positive x drag is always consumed, so swipes in that
                                // direction never reach the content.
                                available.x > 0 -> available.copy(y = 0f)

                                // Until the current question allows moving on, negative x drags
                                // are consumed as well.
                                !uiState.canGoToNextQues() -> available.copy(y = 0f)

                                // With skipStatus set, a negative x drag passes through. Otherwise
                                // the skip dialog opens and the drag is consumed, so the page
                                // changes only if the dialog is confirmed.
                                available.x < 0 -> {
                                    if (uiState.skipStatus)
                                        Offset.Zero
                                    else {
                                        skipDialogStatus.value = true
                                        available.copy(y = 0f)
                                    }
                                }

                                else -> Offset.Zero
                            }
                        }
                    } else
                        Offset.Zero
                }

                /**
                 * No fling velocity is consumed here; all of it is left for the child.
                 */
                override suspend fun onPreFling(available: Velocity): Velocity {
                    return Velocity.Zero
                }
            }
        }
    Box(modifier = modifier) {
        // Exactly one connection is attached at a time, chosen by onDrag on each recomposition.
        QuizLayout(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(if (onDrag.value) blankConnection else nestedScrollConnection),
            uiState = uiState,
            pagerState = pagerState,
            onDrag = onDrag,
            event = event
        )
        PalletFloatingActionButton(
            modifier = Modifier.align(Alignment.BottomEnd),
            scope = scope,
            drawerState = drawerState
        )
    }
}

@Composable
fun QuesStateDrawer(
    drawerState: DrawerState,
    modifier: Modifier = Modifier,
    gesturesEnabled: Boolean = true,
    drawerContent: @Composable (ColumnScope.() -> Unit),
    content: @Composable () -> Unit,
) {
    // Right to left so that the drawer opens from the end side.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ModalDrawer(
            drawerContent = drawerContent,
            modifier = modifier,
            drawerState = drawerState,
            gesturesEnabled = gesturesEnabled,
            content = {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // The content is switched back to Ltr, so only the drawer's side flips, not
                    // the layout of the screen.
                    content()
                }
            }
        )
    }
}

@Composable
fun DrawerContent(
    title: String,
    questions: List<QuizQuestionDetails>,
    closeDrawer: () -> Unit,
    onItemClick: ((Int) -> Unit)? = null
) {
    // DrawerContent is composed inside QuesStateDrawer's Rtl scope, so it sets Ltr again for its
    // own rows.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(Modifier.fillMaxSize()) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                IconButton(
                    onClick = closeDrawer,
                    modifier = Modifier
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = MaterialTheme.colors.onBackground
                    )
                }
                Text(
                    modifier = Modifier.weight(1f),
                    text = title,
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // The legend places at most three entries in each row, spaced evenly, and wraps
                // the rest.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(0.dp, generalPadding),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    maxItemsInEachRow = 3
                ) {
                    with(DrawerContentColorLegend()) { Content() }
                }
                Divider(color = MaterialTheme.colors.onBackground)
                // Question chips wrap onto new rows, with generalPadding between them both across
                // and down.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            generalPadding,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(generalPadding),
                    verticalArrangement = Arrangement.spacedBy(generalPadding)
                ) {
                    // Numbers are shown 1-based, coloured by each question's status. MainContent
                    // passes no onItemClick, so taps do nothing there.
                    with(DrawerContentQuestionChips(questions, onItemClick)) { Content() }
                }
            }
        }
    }
}

@Composable
private fun BottomContent(
    canGoToNext: Boolean,
    status: QuestionStatus?,
    onExit: () -> Unit,
    onNext: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(halfGeneralPadding, 0.dp)
            .height(topBarHeight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        IconTextButton(
            onClick = onExit,
            leadingIcon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            text = "Exit",
            textStyle = MaterialTheme.typography.button.copy(fontSize = 15.sp),
            color = Color.White
        )
        SmartkeedaWaterMark()
        // A null status means the current question has no recorded status, so the button reads
        // "Skip" with the skip icon; any other status shows "Next".
        IconTextButton(
            onClick = onNext,
            enabled = canGoToNext,
            trailingIcon = if (status == null) R.drawable.baseline_skip_next_24 else R.drawable.baseline_navigate_next_24,
            text = if (status == null) "Skip" else "Next",
            textStyle = MaterialTheme.typography.button.copy(fontSize = 15.sp),
            color = Color.White
        )
    }
}


@FontScalePreviews()
@Composable
private fun SoloQuizWindowPreview() {
    SpeedDrillsTheme {
        MainContent(
            uiState = demoUiState,
            event = {},
            onExitClick = {},
            onSubmitClick = {}
        )
    }
}

/**
 * Preview data. With maxLife 3 and currentLife 0f every index gives it + 1 > 0, so all three bulbs
 * show off.
 */
internal val demoUiState = QuizUiState(
    isEngLang = true,
    chapter = "Simplification",
    quizType = QuizType.SoloDrill,
    masterIdSummaryOpened = mutableListOf(),
    maxLife = 3,
    currentLife = 0f,
    question = demoQuizQuestion()
)

// Goes back to the chapter selection if it is on the back stack, otherwise to the home screen.
internal fun soloQuizNavigateUp(appState: SpeedDrillsAppState) {
    // NavController.getBackStackEntry throws when the route is not on the back stack. runCatching
    // turns that into a failed result, which selects the home route.
    val chapSelectionEntry = runCatching {
        appState.navController.getBackStackEntry(Screens.SDSoloChapSelection.routeModel())
    }
    if (chapSelectionEntry.isSuccess) {
        appState.navigateUp(Screens.SDSoloChapSelection.routeModel(), inclusive = false)
    } else {
        appState.navigateUp(Screens.SDHome.routeModel(), inclusive = false)
    }
}

internal fun soloQuizScreenOnExitClick(
    viewModel: QuizViewModel,
    exitDialog: MutableState<Boolean>,
    uiState: State<QuizUiState>,
    appState: SpeedDrillsAppState,
) {
    // While the quiz is loading or has failed, exit leaves at once without a dialog.
    if (uiState.value.status !is Status.Success) {
        soloQuizNavigateUp(appState)
        return
    }
    // The quiz is paused before the dialog shows. The dialog's cancel resumes it, and ON_RESUME
    // skips resuming while the flag stays true.
    viewModel.addQuizEvent(QuizEvent.OnPause(false))
    exitDialog.value = true
}

internal fun soloQuizScreenOnSubmitClick(viewModel: QuizViewModel, submitDialog: MutableState<Boolean>) {
    // Same order as exit: pause first, then raise the flag that ON_RESUME checks before it
    // resumes.
    viewModel.addQuizEvent(QuizEvent.OnPause(false))
    submitDialog.value = true
}

/**
 * One legend entry of the question drawer: a colour swatch and its meaning.
 */
@Composable
internal fun DrawerContentColorInfo(modifier: Modifier = Modifier, text: String, color: Color) {
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A fixed 18 dp square filled with the legend colour, followed by a half-padding gap and
        // the label.
        Box(
            modifier = Modifier
                .size(18.dp)
                .background(color)
        )
        Spacer(modifier = Modifier.width(halfGeneralPadding))
        Text(
            modifier = Modifier,
            text = text,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.subtitle2
        )
    }
}
