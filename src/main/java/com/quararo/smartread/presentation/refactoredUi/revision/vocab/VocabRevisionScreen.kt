/*
 * Renders a vocabulary revision session: a reading section followed by a quiz, driven by
 * VocabRevisionViewModel's UI state and one-off events. VocabRevScreenRoot turns events that need
 * navigation or dialog state (back, home, result) into dialogs and navigation, and forwards the
 * rest to the view model. In the quiz, a top bar, a sliding question area and a bottom answer
 * panel are stacked in one Box. The bottom panel's measured height is shared through a
 * MutableState so the vocab solution can be padded above it. Back presses go through onBackPress,
 * which either pauses the quiz and asks to submit or pause, or, on a reattempt, asks only to exit.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.vocab

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevisionAnalysisArgs
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.drill.DrillEvent
import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.presentation.ui.drill.QuesLayout
import com.quararo.smartread.presentation.ui.drill.VocabLayout
import com.quararo.smartread.presentation.ui.drill.VocabReadingLayout
import com.quararo.smartread.presentation.ui.home.HomeEvent
import com.quararo.smartread.utils.VocabQuesStatus

import kotlinx.coroutines.flow.Flow

import smk.smartkeeda.shared.util.VocabRevisionStatus
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.EquationsView
import smk.smartkeeda.ui.component.GeneralConfirmationDialog
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.midLarge
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.srBlueColor
import smk.smartkeeda.ui.theme.topBarHeight

@Composable
fun VocabRevScreenRoot(
    appState: SmartReadAppState,
    viewModel: VocabRevisionViewModel,
    args: VocabRevArgs
) {
    // Collected with lifecycle awareness, so each new state recomposes this function and the
    // lambdas below read the latest value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Flag for the pause-or-submit dialog; it is remembered so it survives recomposition.
    val showBackDialog = remember { mutableStateOf(false) }
    // Flag for the exit dialog, which is used only on reattempts.
    val showExitDialog = remember { mutableStateOf(false) }
    // While the drill is still loading there is nothing to pause or submit, so back leaves at
    // once; in any other status it goes through the dialog logic.
    val onBackPressed = {
        if (uiState.status is Status.Loading) {
            appState.navigateUp()
        } else {
            onBackPress(showBackDialog, showExitDialog, viewModel, uiState)
        }
    }
    // Intercepts the system back press so it never pops the screen directly and always passes
    // through onBackPressed.
    BackHandler {
        onBackPressed()
    }
    // Both navigation events post LoadRcData on the main channel before leaving, so the request is
    // sent whichever way the screen exits.
    viewModel.oneOffEvent.ObserveAsEvents {
        when (it) {
            VocabRevOneOffEvent.MoveToHome -> {
                appState.mainChannel.homeEvent(HomeEvent.LoadRcData)
                moveToHome(appState)
            }

            is VocabRevOneOffEvent.MoveToResult -> {
                appState.mainChannel.homeEvent(HomeEvent.LoadRcData)
                appState.navigate(
                    Screen.SRVocabRevAnalysis.getRoute(
                        RevisionAnalysisArgs(args.testId, uiState.type)
                    )
                ) {
                    // Removing the quiz route, itself included, means back from the analysis
                    // screen does not return to the finished quiz.
                    popUpTo(Screen.SRVocabRevQuiz.routeModel()) {
                        inclusive = true
                    }
                }
            }

            else -> {}
        }
    }
    // Text and confirm action share one rule: if every answer is correct, confirming submits;
    // otherwise it pauses. Cancel sends ResumeQuiz, which pairs with the PauseQuiz sent when this
    // dialog was opened.
    GeneralConfirmationDialog(
        dialogState = showBackDialog,
        description = if (uiState.isAllCorrect()) "You have completed this test, do you want to submit?" else stringResource(
            R.string.this_test_will_be_pause
        ),
        onCancelClick = { viewModel.onEvent(VocabRevEvent.ResumeQuiz) },
        onConfirmation = {
            if (uiState.isAllCorrect()) {
                viewModel.onEvent(VocabRevEvent.SubmitTest(VocabRevisionStatus.Submit))
            } else {
                viewModel.onEvent(VocabRevEvent.SubmitTest(VocabRevisionStatus.Pause))
            }
        }
    )
    // Shown only for reattempts; confirming navigates up without sending any submit or pause
    // event.
    GeneralConfirmationDialog(
        dialogState = showExitDialog,
        description = stringResource(R.string.are_you_sure_you_want_to_exit),
        onConfirmation = { moveToHome(appState) }
    )
    // Keyed on Unit, so it runs once each time this enters composition. The Idle check stops a
    // second load when the view model already holds state from an earlier composition.
    LaunchedEffect(key1 = Unit, block = {
        if (uiState.status == Status.Idle) {
            viewModel.onEvent(VocabRevEvent.LoadDrill(args))
        }
    })
    // When the status dialog is dismissed, a pending submitStatus is sent again as SubmitTest; if
    // it is null, dismissing does nothing.
    GeneralStatusDialog(
        status = uiState.dialogStatus,
        onDismiss = {
            uiState.submitStatus?.let { submitStatus ->
                viewModel.onEvent(VocabRevEvent.SubmitTest(submitStatus))
            }
        }
    )
    // OnBackPress and MoveToHome are handled here because they need the dialog flags and appState;
    // every other event goes to the view model.
    VocabRevisionScreen(uiState, viewModel.oneOffEvent) { event ->
        when (event) {
            VocabRevEvent.OnBackPress -> onBackPress(
                showBackDialog,
                showExitDialog,
                viewModel,
                uiState
            )

            VocabRevEvent.MoveToHome -> moveToHome(appState)
            else -> viewModel.onEvent(event)
        }
    }
}

/**
 * Does nothing while the back dialog is already open, so repeated presses do not send duplicate
 * PauseQuiz events. A reattempt gets the exit dialog without pausing; otherwise the pause is sent
 * as the dialog opens.
 */
private fun onBackPress(
    showBack: MutableState<Boolean>,
    showExit: MutableState<Boolean>,
    viewModel: VocabRevisionViewModel,
    uiState: VocabRevisionUiState
) {
    if (!showBack.value) {
        if (uiState.isReattempt) {
            showExit.value = true
        } else {
            showBack.value = true
            viewModel.onEvent(VocabRevEvent.PauseQuiz)
        }
    }
}

/**
 * Returns to the previous destination.
 */
private fun moveToHome(appState: SmartReadAppState) {
    appState.navigateUp()
}

@Composable
fun VocabRevisionScreen(
    uiState: VocabRevisionUiState,
    event: Flow<VocabRevOneOffEvent>,
    onEvent: (VocabRevEvent) -> Unit
) {
    // CrossFadeLayout picks content from status; retry sends LoadDrill with no arguments.
    CrossFadeLayout(
        Modifier.fillMaxSize().systemBarsPadding(), status = uiState.status,
        onRetryClick = { onEvent(VocabRevEvent.LoadDrill()) }
    ) {
        // Sections other than Vocab and VocabQuiz render nothing.
        when (uiState.currentSection) {
            DrillSection.Vocab -> VocabReadingLayout(
                vocabs = uiState.vocabList,
                onEvent = {
                    when (it) {
                        // Back from the reading layout takes the same dialog path as the quiz back
                        // icon. Finishing the reading section moves on to the quiz.
                        DrillEvent.OnBack -> onEvent(VocabRevEvent.OnBackPress)
                        is DrillEvent.OnCompletedSection -> onEvent(VocabRevEvent.MoveToVocabQuiz)
                        else -> {}
                    }
                }
            )

            DrillSection.VocabQuiz -> VocabQuizLayout(
                state = uiState, onEvent = onEvent, flow = event
            )

            else -> {}
        }
    }
}

/**
 * The middle area's top padding clears the TopBar, which is one topBarHeight title row plus a
 * topBarHeight status row, with 16dp extra. The bottom panel is aligned to the bottom edge over
 * it.
 */
@Composable
private fun VocabQuizLayout(
    state: VocabRevisionUiState,
    onEvent: (VocabRevEvent) -> Unit,
    flow: Flow<VocabRevOneOffEvent>
) {
    // Measured height of the bottom panel, recreated whenever the answered state changes
    val isQuestionAnswered by remember(key1 = state.isQuestionAnswered()) {
        // The remembered value is the MutableIntState holder itself, which is passed down as
        // MutableState<Int>. A freshly recreated holder starts at 0 until the next placement
        // writes a height.
        derivedStateOf { mutableIntStateOf(0) }
    }
    Box(
        Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        TopBar(state = state, onEvent = onEvent)
        MidContent(
            Modifier.padding(top = topBarHeight + topBarHeight + 16.dp), uiState = state,
            bottomContentHeight = isQuestionAnswered, event = flow,
            onEvent = onEvent
        )
        // onPlaced writes the panel's height after each placement, using the value EquationsView's
        // toDp gives for the pixel height. Writing it triggers the padding effect in
        // QuesAndSolutionLayout.
        BottomContent(Modifier.align(Alignment.BottomCenter).onPlaced {
            isQuestionAnswered.intValue = EquationsView.run { (it.size.height).toDp() }
        }, uiState = state, onEvent = onEvent)
    }
}

@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    state: VocabRevisionUiState,
    onEvent: (VocabRevEvent) -> Unit
) {
    // Stacks the title row, the question status row and a divider with an optional progress bar.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Box(
            modifier.height(topBarHeight).fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            BackIcon(onClick = { onEvent(VocabRevEvent.OnBackPress) })
            // Mock drills show a different title from ordinary vocabulary quizzes.
            Text(
                text = if (state.isMockDrill) "News" else "Vocabulary Quiz",
                Modifier.align(Alignment.Center), fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.h2
            )
            Row(
                Modifier.padding(end = halfGeneralPadding).align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (state.isMockDrill) {
                    IconButton(onClick = { onEvent(VocabRevEvent.ToggleLanguage) }, Modifier.size(24.dp)) {

                    }
                }
            }
        }
        QuestionTopLayout(Modifier, state)
        Box(contentAlignment = Alignment.TopStart) {
            Divider(color = MaterialTheme.colors.onBackground.copy(alpha = 0.15f))
            // The progress bar overlays the divider only while reportStatus is Loading.
            if (state.reportStatus == Status.Loading) {
                LinearProgressIndicator(
                    Modifier.fillMaxWidth(),
                    color = srBlueColor
                )
            }
        }
    }
}

@Composable
private fun MidContent(
    modifier: Modifier = Modifier, uiState: VocabRevisionUiState,
    bottomContentHeight: MutableState<Int>,
    event: Flow<VocabRevOneOffEvent>, onEvent: (VocabRevEvent) -> Unit
) {
    Column(
        modifier.fillMaxSize(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyed on the (index, id) pair. A new question slides in from the right while the old one
        // slides out to the left over 600ms. contentKey joins id and index, for example id "q7" at
        // index 3 gives "q73".
        AnimatedContent(
            targetState = uiState.currentQuesId,
            Modifier.weight(1f),
            transitionSpec = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 600),
                    initialOffsetX = { it }
                ).togetherWith(
                    slideOutHorizontally(
                        animationSpec = tween(durationMillis = 600),
                        targetOffsetX = { -it }
                    )
                )
            }, label = "",
            contentKey = { "${it.second}${it.first}" }
        ) { quesId ->
            val showSolution = remember { mutableStateOf(false) }
            // Each ShowSolutionOf flips the flag, so a second event hides the solution again. The
            // flag is remembered inside the animated content, so each new question starts with the
            // solution hidden.
            event.ObserveAsEvents {
                when (it) {
                    is VocabRevOneOffEvent.ShowSolutionOf -> {
                        showSolution.value = !showSolution.value
                    }

                    else -> {}
                }
            }
            QuesAndSolutionLayout(
                quesId, uiState, showSolution.value,
                bottomContentHeight, onEvent = onEvent
            )
        }
    }
}

@Composable
private fun QuesAndSolutionLayout(
    pair: Pair<Int, String>, uiState: VocabRevisionUiState, showVocab: Boolean,
    bottomContentHeight: MutableState<Int>, onEvent: (VocabRevEvent) -> Unit
) {
    // pair.first is the question's index and pair.second its id. The question is looked up by id,
    // and the lookup is repeated when the id, index or current status changes. The id must exist
    // in uiState.question or !! throws.
    val qId = pair.second
    val quesCount = pair.first
    val question = uiState.getQuestion()?.currentStatus
    val ques = remember(qId, quesCount, question) {
        uiState.question.find { it.quesId == pair.second }!!
    }
    // Keeps the last non-zero bottom height. For example, after a measured 180 the padding stays
    // 180 when the holder is recreated at 0, until a new non-zero height arrives.
    val vocabPadding = remember { mutableIntStateOf(0) }
    LaunchedEffect(key1 = bottomContentHeight.value) {
        if (
            vocabPadding.intValue != bottomContentHeight.value && bottomContentHeight.value != 0
        ) {
            vocabPadding.intValue = bottomContentHeight.value
        }
    }
    Column(
        Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        val que = uiState.getQuestion()
        // The banner uses the state's current question rather than ques, and appears only when
        // fromDrill is non-zero.
        if (que != null && uiState.getQuestion() != null && que.fromDrill != 0) {
            Box(
                Modifier.padding(horizontal = halfGeneralPadding)
                    .border(
                        1.dp, color = MaterialTheme.colors.onBackground.copy(alpha = 0.2f),
                        MaterialTheme.shapes.roundedCorner
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "From Drill No ${que.fromDrill} ${uiState.chapterName}",
                    Modifier.padding(
                        horizontal = halfGeneralPadding,
                        vertical = quarterGeneralPadding
                    ), color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }
        // Switches between the question and its vocab solution. The solution is padded at the
        // bottom by the panel height so the answer panel does not cover its end.
        Crossfade(showVocab, Modifier.fillMaxWidth(), label = "") { showVocab ->
            if (showVocab) {
                VocabLayout(
                    Modifier.padding(bottom = vocabPadding.intValue.dp),
                    VocabModel(
                        name = ques.name,
                        nameInArray = ques.nameInArray,
                        summary = ques.summary,
                        summaryHin = ques.summaryHin
                    ), true, ques.explanation, uiState.isMockDrill,
                    uiState.isEnglishLanguage
                )
            } else {
                // Option taps are forwarded as OnOptionSelected; answer checking happens in the
                // view model.
                QuesLayout(Modifier, ques, uiState.isEnglishLanguage, false) {
                    onEvent(VocabRevEvent.OnOptionSelected(it))
                }
            }
        }
    }
}

@Composable
private fun QuestionTopLayout(modifier: Modifier = Modifier, state: VocabRevisionUiState) {
    // Reads the current question's status; getQuestion() must be non-null while this layout is
    // shown.
    val isAnswered = state.isQuestionAnswered()
    val quesIndex = state.currentQuesId.first
    val id = state.currentQuesId.second
    // The correct count is recomputed only when the answered flag or the current index or id
    // changes, not on every recomposition.
    val correct = remember(isAnswered, quesIndex, id) {
        state.question.count { it.isAnswerCorrect() }
    }
    // Starts at primaryTextColor and animates to the current status's primaryColor each time
    // currentStatus changes.
    val backColor = remember {
        Animatable(primaryTextColor)
    }
    LaunchedEffect(key1 = state.getQuestion()!!.currentStatus, block = {
        backColor.animateTo(state.getQuestion()!!.currentStatus.primaryColor)
    })
    Box(
        modifier.fillMaxWidth().padding(horizontal = halfGeneralPadding).height(topBarHeight),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            Modifier.align(Alignment.CenterStart)
                .padding(horizontal = halfGeneralPadding)
                .clip(MaterialTheme.shapes.roundedCorner)
                .background(backColor.value)
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = quarterGeneralPadding
                ), contentAlignment = Alignment.TopStart
        ) {
            AnimatedContent(
                targetState = state.getQuestion()!!.currentStatus,
                label = ""
            ) {

            }
        }
        // For example, 4 correct out of 10 questions shows "Ques Solved : 4/10".
        Text(
            text = "Ques Solved : $correct/${state.question.size}",
            Modifier.align(Alignment.CenterEnd), color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4
        )
    }
}

@Composable
private fun BottomContent(
    modifier: Modifier = Modifier, uiState: VocabRevisionUiState,
    onEvent: (VocabRevEvent) -> Unit
) {
    // True only when every question is answered correctly; an empty list also yields true.
    val checked = uiState.question.all { it.isAnswerCorrect() }
    val text = remember(checked) {
        // All correct on a reattempt gives "Back to Home"; all correct otherwise gives "Finish
        // Test"; anything else gives "Next". Only checked is a remember key.
        if (checked && uiState.isReattempt) "Back to Home" else if (checked) "Finish Test" else "Next"
    }
    Column(
        modifier,
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The panel slides up from below once the current question is answered, and back down when
        // it is not.
        AnimatedVisibility(
            visible = uiState.getQuestion()!!.isQuestionAnswered(),
            enter = slideInVertically { it },
            exit = slideOutVertically { it }
        ) {
            // Both values are filled by the effect below, so on the panel's first frame quesStatus
            // is null. The solution button and description then stay hidden, and the border is
            // transparent until the effect runs.
            val quesStatus = remember {
                mutableStateOf<VocabQuesStatus?>(null)
            }
            val backColor = remember {
                mutableStateOf(Color.Transparent)
            }
            LaunchedEffect(key1 = uiState.getQuestion()!!.currentStatus, block = {
                quesStatus.value = uiState.getQuestion()!!.currentStatus
                backColor.value = quesStatus.value!!.primaryColor
            })
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The solution shortcut appears only for a Correct status and sends
                // ShowVocabSolutionOf.
                if (quesStatus.value == VocabQuesStatus.Correct) {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        IconTextButton(
                            leadingIcon = Icons.Default.KeyboardArrowUp,
                            text = "Check Solution",
                            textColor = MaterialTheme.colors.secondaryTextColor
                        ) {
                            onEvent(VocabRevEvent.ShowVocabSolutionOf)
                        }
                    }
                }
                // Once every question is correct, the status message is dropped and only the
                // action button stays.
                if (!checked) {
                    Box(
                        Modifier.padding(top = halfGeneralPadding)
                            .padding(horizontal = halfGeneralPadding)
                            .border(1.dp, backColor.value, MaterialTheme.shapes.medium)
                            .fillMaxWidth()
                            .padding(horizontal = quarterGeneralPadding, vertical = halfGeneralPadding),
                        contentAlignment = Alignment.Center
                    ) {
                        quesStatus.value?.desc?.let {
                            Text(
                                text = stringResource(it), color = backColor.value,
                                style = MaterialTheme.typography.h4
                            )
                        }
                    }
                }
                // The click branches follow the same three cases as the label: go home, submit the
                // test, or advance to the next question.
                DrillFilledButton(
                    Modifier.fillMaxWidth().padding(
                        horizontal = halfGeneralPadding,
                        vertical = halfGeneralPadding
                    ), text = text,
                    shape = MaterialTheme.shapes.midLarge,
                    onClick = {
                        if (checked && uiState.isReattempt) {
                            onEvent(VocabRevEvent.MoveToHome)
                        } else if (checked) {
                            onEvent(VocabRevEvent.SubmitTest(VocabRevisionStatus.Submit))
                        } else {
                            onEvent(VocabRevEvent.OnNextQuestion)
                        }
                    }
                )
            }
        }
        // The watermark sits outside AnimatedVisibility, so it stays visible and adds to the
        // measured height even while the answer panel is hidden.
        SmartkeedaWaterMark()
    }
}
