/*
 * Runs a timed grammar quiz screen: the root composable reads the view model's state, turns layout
 * events into view-model calls and reacts to one-off events by navigating back or to the analysis
 * screen. The layout asks for data while the status is Idle, shows the status, pause and exit
 * dialogs, and sends both system back and the top-bar back icon through one back-press routine.
 * Below it, a top bar shows the question counter, elapsed time and a progress bar, and the
 * question area slides between questions and lists each option with a border that shows the
 * result. Pause-dialog and exit-dialog visibility are held here as remembered booleans; the back
 * routine and the dialogs share them.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.border
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.MasteryAnalysisArgs
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizScreenArgs
import com.quararo.smartread.presentation.ui.grammar.GrammarRapidViewModel
import com.quararo.smartread.utils.TestStatus
import com.quararo.smartread.utils.isCompleted
import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.shared.util.safeDivide
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.R as SmkR
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.component.GeneralConfirmationDialog
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.compose.util.KeepScreenOn
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.PauseDialog
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import smk.smartkeeda.ui.component.clickableSingle
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.correctColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight

/**
 * Joins GrammarRapidViewModel to the stateless layout, so the layout and its preview never touch
 * the view model or navigation directly.
 */
@Composable
fun GrammarRapidQuizRoot(
    appState: SmartReadAppState, viewModel: GrammarRapidViewModel,
    args: GrammarQuizScreenArgs
) {
    // Lifecycle-aware collection stops reading state while the screen is below the started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    ObserveAsEvents(flow = viewModel.drillOneOffEvent) {
        when (it) {
            GrammarRapidOneOffEvent.NavigateUp -> {
                appState.navigateUp()
            }

            is GrammarRapidOneOffEvent.NavigateToResult -> {
                // The analysis route gets args.utsr, args.testId, the event's data and true, and
                // the rapid quiz is popped inclusively. Pressing back from the results then skips
                // the finished quiz.
                appState.navigate(
                    route = Screen.SRGrammarAnalysis.getRoute(
                        MasteryAnalysisArgs(
                            args.utsr,
                            args.testId,
                            it.data,
                            true
                        )
                    )
                ) {
                    popUpTo(Screen.SRGrammarRapid.routeModel()) {
                        inclusive = true
                    }
                }
            }
        }
    }

    // Each layout event maps to exactly one action. Only NavigateUp and LoadInitialData carry no
    // data; the rest pass their payload through unchanged.
    GrammarRapidQuizLayout(
        uiState = uiState, onEvent = { event ->
            when (event) {
                is GrammarRapidEvent.OnAnswerSelected -> {
                    viewModel.onVocabAnswerSelected(event.optionIndex)
                }

                is GrammarRapidEvent.PauseDrill -> {
                    viewModel.pauseDrill(event.updateDialogState)
                }

                GrammarRapidEvent.NavigateUp -> {
                    appState.navigateUp()
                }

                GrammarRapidEvent.LoadInitialData -> {
                    // The same navigation args given to the root are reused on every load,
                    // including retries from the failure screen.
                    viewModel.loadQuizData(args)
                }

                is GrammarRapidEvent.ResumeDrill -> {
                    viewModel.resumeDrill(event.updateDialogState)
                }

                is GrammarRapidEvent.SubmitDrill -> {
                    viewModel.submitTest(event.status)
                }
            }
        }
    )

}

@Composable
fun GrammarRapidQuizLayout(
    uiState: GrammarRapidUiState,
    onEvent: (GrammarRapidEvent) -> Unit
) {
    // True while the pause confirmation dialog is open. onBackPress reads it, so a second back
    // press while the dialog is open does nothing.
    val onPauseDialogDismissRequest = remember {
        mutableStateOf(false)
    }
    val isExitDialogVisible = remember {
        mutableStateOf(false)
    }

    KeepScreenOn()
    // Keyed on status, so the effect runs again on each status change but loads only while the
    // status is Idle. A reset to Idle therefore triggers a new load.
    LaunchedEffect(key1 = uiState.status) {
        if (uiState.status == Status.Idle) {
            onEvent(GrammarRapidEvent.LoadInitialData)
        }
    }
    //State Dialog
    GeneralStatusDialog(
        status = uiState.dialogStatus
    )

    // Pause Dialog
    PauseDialog(
        visible = uiState.pauseDialogStatus,
        onClick = {
            onEvent(GrammarRapidEvent.ResumeDrill(true))
        }
    )

    // Pause confirmation dialog
    GeneralConfirmationDialog(
        dialogState = onPauseDialogDismissRequest,
        description = stringResource(R.string.this_test_will_be_pause),
        onCancelClick = {
            onEvent(GrammarRapidEvent.ResumeDrill())
        },
        onConfirmation =
        {
            if (uiState.question.isEmpty()) {
                // With no questions loaded there is nothing to submit, so confirming only leaves
                // the screen.
                onEvent(GrammarRapidEvent.NavigateUp)
            } else {
                onEvent(GrammarRapidEvent.SubmitDrill(TestStatus.R_VOCAB))
            }
        }
    )

    //Exit Dialog
    GeneralConfirmationDialog(
        dialogState = isExitDialogVisible,
        description = stringResource(R.string.are_you_sure_you_want_to_exit),
        onConfirmation = {
            onEvent(GrammarRapidEvent.NavigateUp)
        }
    )

    // Handling back press
    BackHandler(onBack = {
        onBackPress(
            uiState = uiState,
            onEvent = onEvent,
            onPauseDialogDismissRequest = onPauseDialogDismissRequest,
            isExitDialogVisible = isExitDialogVisible
        )
    })

    // Shows successContent only for the success status. Other statuses get the cross-fade layout's
    // own views, whose retry button reloads through the same event as the first load.
    CrossFadeLayout(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        status = uiState.status,
        successContent = {
            MainUi(uiState = uiState) { event ->
                if (event == GrammarRapidEvent.NavigateUp) onBackPress(
                    uiState = uiState,
                    onEvent = onEvent,
                    onPauseDialogDismissRequest = onPauseDialogDismissRequest,
                    isExitDialogVisible = isExitDialogVisible
                )
                else onEvent(event)
            }
        },
        onRetryClick = {
            onEvent(GrammarRapidEvent.LoadInitialData)
        }
    )

}

/**
 * Decides what back does. On failure it leaves at once. If the pause dialog is already open it
 * does nothing. On a reattempt it only opens the exit dialog. Otherwise it opens the pause dialog
 * and pauses the drill, so the timer stops while the user chooses.
 */
private fun onBackPress(
    uiState: GrammarRapidUiState,
    onEvent: (GrammarRapidEvent) -> Unit,
    onPauseDialogDismissRequest: MutableState<Boolean>,
    isExitDialogVisible: MutableState<Boolean>
) {
    if (uiState.status is Status.Failure) {
        onEvent(GrammarRapidEvent.NavigateUp)
        return
    }
    if (!onPauseDialogDismissRequest.value) {
        if (uiState.isReattempt) {
            isExitDialogVisible.value = true
        } else {
            // The flag is set before PauseDrill is sent, so a quick repeated back press sees the
            // dialog as open and is ignored.
            onPauseDialogDismissRequest.value = true
            onEvent(GrammarRapidEvent.PauseDrill())
        }
    }
}

@Composable
private fun MainUi(
    uiState: GrammarRapidUiState,
    onEvent: (GrammarRapidEvent) -> Unit
) {
    // Top bar, then the weighted question area that takes the leftover height, then the watermark
    // pinned at the bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopContent(
            uiState,
            onEvent
        )
        MidContent(uiState, onEvent)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = quarterGeneralPadding),
            contentAlignment = Alignment.Center
        ) {
            SmartkeedaWaterMark()
        }
    }
}

@Composable
private fun TopContent(
    uiState: GrammarRapidUiState,
    onEvent: (GrammarRapidEvent) -> Unit
) {
    // Starts at 0 until timeFlow emits. The progress value and the time label both come from this
    // one reading, so they stay in step.
    val currentTime = uiState.timeFlow.collectAsState(initial = 0L).value
    // Recomputed only when the time changes. For example, a currentTime of 15 against an avgTime
    // of 30 gives 0.5, a half-filled bar. The zero-denominator case is left to safeDivide.
    val progress = remember(currentTime) {
        safeDivide(
            numerator = currentTime,
            denominator = uiState.getQuestion().avgTime
        ).toFloat()
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(topBarHeight)
                    .padding(horizontal = halfGeneralPadding),
                contentAlignment = Alignment.TopStart
            ) {
                BackIcon(modifier = Modifier.align(Alignment.CenterStart), onClick = { onEvent(GrammarRapidEvent.NavigateUp) } )
                Row(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.question_mark_circled_svgrepo_com),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colors.onBackground
                    )
                    // The index is zero-based, so the first of ten questions shows as "1/10".
                    Text(
                        text = "${uiState.currentIndex + 1}/${uiState.question.size}",
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.h4
                    )
                }

                val timeString = Utils.longFormatTime(currentTime)

                // Shows the play icon while the pause dialog is visible and the pause icon
                // otherwise. A tap always sends PauseDrill(true), whichever icon is shown.
                IconTextButton(
                    modifier = Modifier.align(Alignment.Center),
                    leadingIcon = if (uiState.pauseDialogStatus) SmkR.drawable.ic_play else SmkR.drawable.ic_paused,
                    spacing = 4.dp,
                    text = timeString,
                    iconSize = 18.dp,
                    iconColor = Color.Unspecified,
                    textColor = MaterialTheme.colors.onBackground,
                    textStyle = MaterialTheme.typography.h4.copy(
                        letterSpacing = 0.7.sp
                    ),
                    onClick = { onEvent(GrammarRapidEvent.PauseDrill(true)) }
                )
            }
        }
        // Lined up with the bottom of the top bar, so the progress bar draws over the divider
        // line.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.TopStart
        ) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.cardBorderColor
            )

            // The bar is hidden once time runs out instead of being left at its last value.
            AnimatedVisibility(visible = uiState.isTimeUp.not()) {
                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF2269FF)
                )
            }
        }
    }

}

/**
 * Takes ColumnScope so weight(1f) can give the question area all the height left between the top
 * bar and the watermark.
 */
@Composable
private fun ColumnScope.MidContent(
    uiState: GrammarRapidUiState,
    onEvent: (GrammarRapidEvent) -> Unit
){
    Box(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f),
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed on currentIndex. Moving to another index slides the new question in from the right
        // and the old one out to the left, both over 600 ms.
        AnimatedContent(
            targetState = uiState.currentIndex,
            modifier = Modifier.fillMaxWidth(),
            transitionSpec = {
                slideInHorizontally(
                    animationSpec = tween(durationMillis = 600)
                ) { it } togetherWith slideOutHorizontally(
                    animationSpec = tween(durationMillis = 600)
                ) { -it }
            }, label = "", contentKey = { it }
        ) {
            // Reads the question by the animated index, not the current one, so the outgoing page
            // keeps showing its own question during the slide.
            val question = uiState.getQuestion(it)

            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart){
                QuesAndSolLayout(
                    modifier = Modifier.fillMaxSize(),
                    modelForQuesSection = question,
                    isFallBackTimeOut = uiState.isTimeUp,
                    onRadioSelect = { onEvent(GrammarRapidEvent.OnAnswerSelected(it)) }
                )
                // Written with its full name so the top-level overload is used inside this
                // BoxScope. The card is centred over the question and fades in once the question
                // counts as completed.
                androidx.compose.animation.AnimatedVisibility(
                    modifier = Modifier.align(Alignment.Center),
                    visible = question.isCompleted, enter = fadeIn()) {
                    // Given the enclosing Box scope and the uiState, then called with this
                    // AnimatedVisibility scope.
                    GrammarRapidMidCardVisibility(this@Box, uiState)(this)
                }
            }
        }

    }
}

@Composable
private fun QuesAndSolLayout(
    modifier: Modifier = Modifier,
    modelForQuesSection: Question,
    isFallBackTimeOut: Boolean,
    onRadioSelect: ((OptionIndex) -> Unit)? = null
) {
    val scrollState = rememberScrollState()
    // Scroll state is remembered per AnimatedContent page, so each question keeps its own scroll
    // position while it animates out.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(bottom = 170.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            ParseHtml(
                modifier = Modifier.padding(horizontal = generalPadding),
                data = modelForQuesSection.ques,
                horizontal = Alignment.CenterHorizontally
            )

            Column(
                modifier = Modifier.padding(
                    horizontal = halfGeneralPadding,
                    vertical = halfGeneralPadding
                ),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                horizontalAlignment = Alignment.Start
            ) {
                // Options appear in list order. Each gets the same selected index, so every row
                // decides on its own whether it is the picked one.
                modelForQuesSection.optionList.forEach { option ->
                    OptionLayout(
                        options = option,
                        selected = modelForQuesSection.optSelected,
                        isFallBackTimeOut = isFallBackTimeOut,
                        onRadioSelect = onRadioSelect
                    )
                }
            }
        }
    }
}




@Composable
private fun OptionLayout(
    options: Options,
    selected: OptionIndex,
    isFallBackTimeOut: Boolean,
    onRadioSelect: ((OptionIndex) -> Unit)? = null
) {
    // Option A is treated as the correct answer. If the user picked A, that row turns
    // correctColor. If the user picked any other option, only that row turns red. Rows that were
    // not picked stay at 18% of onBackground, including A when a wrong answer was chosen.
    val borderColor = when {
        selected == options.index && options.index == OptionIndex.A -> {
            correctColor
        }

        selected == options.index && options.index != OptionIndex.A -> {
            colorThemeRed
        }

        else -> {
            MaterialTheme.colors.onBackground.copy(alpha = 0.18f)
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                1.dp,
                borderColor,
                MaterialTheme.shapes.small
            )
            .clickableSingle(
                enabled = selected == OptionIndex.None || isFallBackTimeOut.not(),
                onClick = { onRadioSelect?.invoke(options.index) }
            )
            .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ParseHtml(
            data = options.option
        )
    }

}



/**
 * Renders the layout from a default GrammarRapidUiState with events ignored. The Idle check
 * therefore sends LoadInitialData only to the empty handler.
 */
@Composable
@Preview
private fun GrammarRapidQuizLayoutPreview() {
    SmartReadTheme {
        GrammarRapidQuizLayout(uiState = GrammarRapidUiState(), onEvent = {})
    }
}
