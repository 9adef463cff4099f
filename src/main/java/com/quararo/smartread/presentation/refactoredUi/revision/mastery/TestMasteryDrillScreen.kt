/*
 * Runs a mastery test drill as a Compose screen, driven by a TestMasteryViewModel that exposes
 * uiState and a stream of one-off events. MasteryTestDrillScreenRoot collects the state, hosts the
 * screen-wide dialogs and turns one-off events into navigation or a timeout dialog. Every user
 * action travels as a TestMasteryEvent through addEvent; back presses and fetch requests are first
 * rewritten at the root. MainUiLayout holds the pager state and an auto-expand request that it
 * shares with the pages in MidLayout. The top bar, the bottom bar and the question drawer all read
 * or move that same pager. Each confirmation dialog is opened together with a PauseQuiz event, and
 * its cancel sends ResumeQuiz.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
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
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.SrmDrillAnalysis
import com.quararo.smartread.presentation.component.DrillTimeOutDialog
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.DrawerContent
import com.quararo.smartread.presentation.ui.QuesStateDrawer
import com.quararo.smartread.presentation.ui.drill.QuesLayout
import com.quararo.smartread.presentation.ui.home.HomeEvent
import com.quararo.smartread.utils.TestStatus

import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralConfirmationDialog
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.component.PauseDialog
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import smk.smartkeeda.ui.component.clickableSingle
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.getRoundedCorner
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.submitTextColor

import kotlinx.coroutines.launch

/**
 * Entry composable that sits between the view model and the stateless screen, and owns the exit
 * and timeout dialog flags.
 */
@Composable
fun MasteryTestDrillScreenRoot(
    appState: SmartReadAppState,
    viewModel: TestMasteryViewModel,
    args: TestMasteryDrillArgs
) {
    // The lifecycle-aware collection stops while the screen is below STARTED, so state updates
    // made in the background show when the screen returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Shared with onBackPress, which both the system back gesture and the top bar back arrow
    // reach.
    val showExitDialog = remember { mutableStateOf(false) }

    // Becomes true only on a DrillTimeOut one-off event; the dialog's action then submits with
    // TestStatus.SUBMIT.
    val showTimeOutDialog = remember { mutableStateOf(false) }
    DrillTimeOutDialog(showTimeOutDialog, "Question attempt Time is Over.") {
        viewModel.addEvent(TestMasteryEvent.OnSubmit(TestStatus.SUBMIT))
    }

    // Each one-off event is handled once; MoveToDrillSection is accepted but does nothing on this
    // screen.
    ObserveAsEvents(viewModel.oneOffEvent) { event ->
        when (event) {
            is TestMasteryOneOffEvent.MoveToResult -> {
                moveToAnalysis(appState, args, event.data)
            }

            is TestMasteryOneOffEvent.MoveToDrillSection -> {

            }

            TestMasteryOneOffEvent.BackToHome -> {
                navigateUp(appState)
            }

            TestMasteryOneOffEvent.DrillTimeOut -> {
                showTimeOutDialog.value = true
            }
        }
    }

    // The wording and the confirm action both depend on isReattempt: a reattempt just leaves
    // without submitting, while a first attempt asks home to reload its RC data and submits with
    // RESUME_QUES. That branch does not navigate by itself.
    GeneralConfirmationDialog(
        dialogState = showExitDialog,
        description =  stringResource(
            if(uiState.isReattempt) R.string.are_you_sure_you_want_to_exit else R.string.this_test_will_be_pause
        ),
        onCancelClick = {
            viewModel.addEvent(TestMasteryEvent.ResumeQuiz())
        },
        onConfirmation = {
            if(uiState.isReattempt){
                navigateUp(appState)
            }else{
                appState.mainChannel.homeEvent(HomeEvent.LoadRcData)
                viewModel.addEvent(TestMasteryEvent.OnSubmit(TestStatus.RESUME_QUES))
            }
        },
    )

    // Keyed on Unit, so it runs once each time this composable enters composition; the Idle check
    // keeps a state that has already been loaded from being fetched again.
    LaunchedEffect(Unit) {
        if (uiState.status == Status.Idle) {
            viewModel.addEvent(TestMasteryEvent.FetchTestMasteryQuestion(args))
        }
    }

    // Intercepts the system back so that leaving always goes through the exit dialog.
    BackHandler {
        onBackPress(showExitDialog, viewModel)
    }

    // On dismiss, the stored submitStatus is sent again as OnSubmit; when it is null, nothing is
    // sent.
    GeneralStatusDialog(
        status = uiState.dialogStatus,
        onDismiss = {
            uiState.submitStatus?.let {
                viewModel.addEvent(TestMasteryEvent.OnSubmit(it))
            }
        }
    )

    // Resuming from the pause dialog sends ResumeQuiz with true, unlike the exit and submit
    // dialogs, which send the default.
    PauseDialog(visible = uiState.pauseDialogStatus) {
        viewModel.addEvent(TestMasteryEvent.ResumeQuiz(true))
    }

    // OnBackPress is handled here rather than in the view model. A fetch request from inside the
    // screen carries null, for example from the retry button, so it is rebuilt with the real args.
    // Every other event is forwarded unchanged.
    TestMasteryScreen(
        uiState = uiState,
        onEvent = { event ->
            when (event) {
                TestMasteryEvent.OnBackPress -> {
                    onBackPress(showExitDialog, viewModel)
                }

                is TestMasteryEvent.FetchTestMasteryQuestion -> {
                    viewModel.addEvent(TestMasteryEvent.FetchTestMasteryQuestion(args))
                }

                else -> {
                    viewModel.addEvent(event)
                }
            }
        }
    )
}

/**
 * The guard stops repeated back presses from pausing again while the dialog is already up: two
 * quick presses send only one PauseQuiz.
 */
private fun onBackPress(
    showExitDialog: MutableState<Boolean>,
    viewModel: TestMasteryViewModel
) {
    if (showExitDialog.value) return
    showExitDialog.value = true
    viewModel.addEvent(TestMasteryEvent.PauseQuiz())
}

private fun navigateUp(appState: SmartReadAppState) {
    appState.navigateUp()
}

/**
 * Reloads the home RC data, then opens the analysis route built from the drill's utsr, testId and
 * the analysis data, which may be null.
 */
private fun moveToAnalysis(
    appState: SmartReadAppState,
    args: TestMasteryDrillArgs,
    data: SrmDrillAnalysis?
) {
    appState.mainChannel.homeEvent(HomeEvent.LoadRcData)
    appState.navigate(
        Screen.SRMasteryAnalysis.getRoute(
            MasteryAnalysisArgs(
                utsr = args.utsr,
                testId = args.testId,
                srmAnalysis = data
            )
        )
    ) {
        // Removes the drill itself from the back stack, so back from the analysis does not return
        // to a submitted drill.
        popUpTo(Screen.SRMasteryTestDrill.routeModel()) {
            inclusive = true
        }
    }
}

/**
 * CrossFadeLayout chooses what to show from uiState.status and only shows the question UI in its
 * success content.
 */
@Composable
private fun TestMasteryScreen(
    uiState: TestMasteryUIState,
    onEvent: (TestMasteryEvent) -> Unit,
) {
    CrossFadeLayout(
        modifier = Modifier.systemBarsPadding(),
        status = uiState.status,
        successContent = {
            MainUiLayout(uiState, onEvent)
        },
        onRetryClick = {
            onEvent(TestMasteryEvent.FetchTestMasteryQuestion(null))
        }
    )
}

/**
 * Lays out the drawer, the top bar, the pager with the watermark, and the bottom bar around one
 * shared pager state.
 */
@Composable
private fun MainUiLayout(
    uiState: TestMasteryUIState,
    onEvent: (TestMasteryEvent) -> Unit
) {
    // The page count is a lambda, so the pager reads the current question list size instead of a
    // captured value; the start page comes from initialIndex.
    val pagerState = rememberPagerState(
        initialPage = uiState.initialIndex,
        pageCount = { uiState.question.size },
    )
    val coroutineScope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // A plain remembered list rather than snapshot state. It records the passage master ids that
    // have already been auto-expanded, and changing it never triggers recomposition.
    val autoExpandedMasterId = remember { arrayListOf<String>() }
    // Holds the quesId of the page whose passage should open next; the matching page in MidLayout
    // opens its passage and clears this value.
    val expandPassageQuesId = remember { mutableStateOf("") }

    // Expands the passage automatically the first time a question of that passage is shown
    LaunchedEffect(key1 = pagerState.currentPage) {
        // The effect restarts on every page change, and snapshotFlow emits the current page when
        // it starts, so each page landed on is reported once more to the view model.
        snapshotFlow { pagerState.currentPage }.collect {
            onEvent(TestMasteryEvent.OnQuestionSeen(it)) // the view model times and submits by the question seen
            // A page index past the list, for example while the list is still empty, ends this
            // emission without any action.
            val question = uiState.question.getOrNull(it) ?: return@collect
            // Example: pages 0, 1 and 2 with master ids A, A and B. Page 0 records A and expands
            // question 0, page 1 finds A and does nothing, and page 2 records B. Going back to
            // page 0 does not expand again.
            if (autoExpandedMasterId.contains(question.masterId).not()) {
                autoExpandedMasterId.add(question.masterId)
                expandPassageQuesId.value = question.quesId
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
                onClose = {
                    coroutineScope.launch {
                        // The drawer's close action works as a toggle depending on the current
                        // drawer state.
                        if (drawerState.isOpen) {
                            drawerState.close()
                        } else {
                            drawerState.open()
                        }
                    }
                },
                onQuestionClick = {
                    coroutineScope.launch {
                        // close suspends until the drawer animation ends, so the page scroll
                        // starts only after the drawer is shut.
                        drawerState.close()
                        pagerState.animateScrollToPage(page = it)
                    }
                }
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
            ) {
                TopLayout(uiState, pagerState, onEvent)
                // Pager arrangement
                Box(modifier = Modifier.weight(1f)) {
                    MidLayout(uiState, pagerState, expandPassageQuesId, onEvent)
                    SmartkeedaWaterMark(modifier = Modifier.align(Alignment.Center))
                }
                // Prev is disabled on page 0 and Next on the last page, whose index is size - 1.
                // With an empty list that index is -1, so Next stays enabled. zIndex 1f draws the
                // bar above its siblings.
                BottomLayout(
                    Modifier.zIndex(1f),
                    pagerState.currentPage == 0,
                    pagerState.currentPage == uiState.question.size.minus(1),
                    onNext = {
                        coroutineScope.launch {
                            // Each tap scrolls one page from the page currently settled on.
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    },
                    onPrev = {
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        }
                    },
                )
            }
        }
    )
}

/**
 * Top bar with back, title and submit, plus the question counter and a timer that doubles as the
 * pause button.
 */
@Composable
internal fun TopLayout(
    uiState: TestMasteryUIState,
    pagerState: PagerState,
    onEvent: (TestMasteryEvent) -> Unit
) {
    // Shows 0 until timeFlow emits its first value.
    val time = uiState.timeFlow.collectAsState(initial = 0L)

    val showConfirmDialog = remember { mutableStateOf(false) }
    // Cancel resumes the quiz; confirm submits with TestStatus.SUBMIT.
    GeneralConfirmationDialog(
        dialogState = showConfirmDialog,
        description = "Do you really want to submit the drill?",
        onCancelClick = {
            onEvent.invoke(TestMasteryEvent.ResumeQuiz())
        },
        onConfirmation = {
            onEvent.invoke(TestMasteryEvent.OnSubmit(TestStatus.SUBMIT))
        },
    )

    Column(
        Modifier,
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        // Back button, title and submit layout
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = quarterGeneralPadding),
            contentAlignment = Alignment.TopStart
        ) {
            IconButton(onClick = { onEvent.invoke(TestMasteryEvent.OnBackPress) }) {
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    null,
                    Modifier.align(Alignment.CenterStart)
                )
            }
            Text(
                text = "Mastery Test",
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.h2
            )
            // One click opens the submit confirmation and pauses the quiz in the same step, so the
            // timer does not run while the user decides.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = halfGeneralPadding)
                    .clip(MaterialTheme.shapes.getRoundedCorner())
                    .clickableSingle(onClick = {
                        showConfirmDialog.value = true
                        onEvent.invoke(TestMasteryEvent.PauseQuiz())
                    }),
                contentAlignment = Alignment.TopStart,
            ) {
                Box(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.getRoundedCorner())
                        .background(Color.White)
                        .padding(horizontal = halfGeneralPadding, vertical = 4.dp),
                    contentAlignment = Alignment.Center,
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
        // Question count and timer layout
        Box(
            Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Current Ques and total ques
            Text(
                text = "Ques ${pagerState.currentPage.plus(1)}/${uiState.question.size}",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = generalPadding)
            )
            // The icon shows play while the pause dialog is up and the paused icon otherwise; a
            // click sends PauseQuiz with true.
            IconTextButton(
                modifier = Modifier.align(Alignment.Center),
                text = Utils.longFormatTime(time.value),
                leadingIcon = if (uiState.pauseDialogStatus) smk.smartkeeda.ui.R.drawable.ic_play else smk.smartkeeda.ui.R.drawable.ic_paused,
                iconSize = 18.dp,
                iconColor = Color.Unspecified,
                textColor = MaterialTheme.colors.onBackground,
                textStyle = MaterialTheme.typography.h4.copy(letterSpacing = 0.7.sp),
                onClick = { onEvent.invoke(TestMasteryEvent.PauseQuiz(true)) },
                spacing = 4.dp,
            )
        }
        Spacer(modifier = Modifier.height(quarterGeneralPadding))
        Divider(color = dividerColor)
    }
}

/**
 * Draws one page per question. Each page finds its passage by masterId using first, which throws
 * NoSuchElementException if no passage matches, so every question's masterId must appear in
 * uiState.passage.
 */
@Composable
internal fun MidLayout(
    uiState: TestMasteryUIState,
    pagerState: PagerState,
    expandedPassageIndex: MutableState<String>,
    onEvent: (TestMasteryEvent) -> Unit
) {
    val anim = spring<Float>(stiffness = Spring.StiffnessMedium)
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        flingBehavior = PagerDefaults.flingBehavior(
            state = pagerState,
            snapAnimationSpec = anim
        )
    ) { position ->
        val question = uiState.question.getOrNull(position) ?: return@HorizontalPager
        val passage = uiState.passage.first {
            it.id == question.masterId
        }
        // Each page starts with its passage closed whenever it enters composition, because this
        // state lives only as long as the page stays composed.
        val showPassage = remember { mutableStateOf(false) }

        // Every composed page watches the shared request. Only the page with the matching quesId
        // opens its passage, and it clears the value so the request is used up once.
        LaunchedEffect(key1 = expandedPassageIndex.value) {
            if (question.quesId == expandedPassageIndex.value) {
                showPassage.value = true
                expandedPassageIndex.value = ""
            }
        }
        // Answers are always shown here; option taps report the page position and the chosen
        // option index.
        QuesLayout(
            modifier = Modifier.fillMaxSize(),
            ques = question,
            showAnswer = true,
            header = {
                PassageExpandableLayout(
                    passage = passage.summary,
                    state = showPassage
                )
            },
            onOptionClick = {
                onEvent.invoke(
                    TestMasteryEvent.OnOptionSelected(
                        index = position,
                        optionIndex = it
                    )
                )
            },
        )
    }
}

/**
 * Renders nothing when the passage is null or empty. Otherwise it shows the passage above a
 * Show/Hide toggle whose arrow turns 180 degrees when open.
 */
@Composable
fun PassageExpandableLayout(
    modifier: Modifier = Modifier,
    passage: ArrayList<String>?,
    state: MutableState<Boolean>
) {
    passage ?: return
    if (passage.isEmpty()) return

    // The animated angle runs between 0 and 180 as state flips, and the icon below reads it in
    // graphicsLayer.
    val anim = animateFloatAsState(
        targetValue = if (state.value) 180f else 0f,
        label = ""
    )

    Column(
        modifier = modifier.fillMaxWidth(),
        Arrangement.Center,
        Alignment.CenterHorizontally
    ) {
        AnimatedVisibility(
            visible = state.value,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            ParseHtml(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = quarterGeneralPadding),
                data = passage
            )
        }
        // The modifier order matters here: the 5dp padding lies outside the clickable area, while
        // the inner padding after clickableSingle enlarges the touch target.
        Row(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .padding(horizontal = 5.dp)
                .clickableSingle {
                    state.value = !state.value
                }
                .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = if (state.value) "Hide Passage" else "Show Passage",
                color = colorThemeRed,
            )
            Icon(
                Icons.Default.KeyboardArrowDown, null,
                Modifier.graphicsLayer {
                    rotationZ = anim.value
                },
                colorThemeRed
            )
        }
    }
}

/**
 * Stateless footer; both flags default to false, so both buttons are enabled unless the caller
 * says otherwise.
 */
@Composable
internal fun BottomLayout(
    modifier: Modifier = Modifier,
    isFirst: Boolean = false,
    isLast:Boolean = false,
    onNext: () -> Unit,
    onPrev: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Divider(color = dividerColor)
        Row(
            Modifier
                .fillMaxWidth()
                .height(bottomNavBarHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconTextButton(
                text = "Prev",
                enabled = isFirst.not(),
                onClick = { onPrev() },
                leadingIcon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                color = MaterialTheme.colors.onBackground
            )
            SmartkeedaWaterMark()
            IconTextButton(
                text = "Next",
                enabled = isLast.not(),
                onClick = { onNext() },
                trailingIcon = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                color = MaterialTheme.colors.onBackground
            )
        }
    }
}

/**
 * Previews the screen with a default TestMasteryUIState, so what appears depends on that state's
 * default status.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun TestMasteryReview() {
    SmartReadTheme {
        TestMasteryScreen(
            TestMasteryUIState(),
            onEvent = {}
        )
    }
}
