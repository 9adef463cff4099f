/*
 * Draws the vocabulary quiz screen of a drill: a top bar, the question or its solution in the
 * middle, and an answer panel anchored to the bottom. All data comes from DrillUiState, and every
 * user action leaves through onEvent as a DrillEvent. One-off DrillMainOneOffEvent values from the
 * flow are used only to flip the solution view. The bottom panel overlays the middle content, so
 * its measured height is shared through a MutableState that the solution view turns into bottom
 * padding. A change in vocabCurrentQuesId slides in a fresh question whose solution flag starts
 * hidden.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.quararo.smartread.presentation.ui.drill

import smk.smartkeeda.ui.theme.incorrectColor
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.ui.component.EquationsView
import smk.smartkeeda.ui.theme.topBarHeight
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material.icons.filled.Language
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.font.FontWeight
import com.quararo.smartread.presentation.component.DoubtSheet
import com.quararo.smartread.presentation.ui.drill.DrillEvent.OnBack
import com.quararo.smartread.presentation.ui.drill.DrillEvent.ReportQuestion
import com.quararo.smartread.presentation.ui.drill.DrillEvent.ToggleLanguage
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newBackground
import smk.smartkeeda.ui.theme.srBlueColor
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import smk.smartkeeda.ui.component.ObserveAsEvents
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import kotlin.Pair
import androidx.compose.animation.Animatable
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import androidx.compose.foundation.border
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.res.stringResource
import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.utils.VocabQuesStatus
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.theme.generalPadding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.ui.component.clickableSingle
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.correctColor
import smk.smartkeeda.ui.theme.srTextBlueColor
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material.icons.filled.KeyboardArrowUp
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import smk.smartkeeda.ui.theme.midLarge
import smk.smartkeeda.ui.theme.secondaryTextColor
import androidx.compose.ui.tooling.preview.Preview
import smk.smartkeeda.ui.theme.SmartReadTheme

@Composable
fun VocabularyQuizScreen(
    uiState: DrillUiState,
    event: Flow<DrillMainOneOffEvent>,
    onEvent: (DrillEvent) -> Unit
) {
    // Answered flag of the question returned by getVocabQues(); it keys the height state below, so
    // answering or moving to an unanswered question starts a new state holding 0 until
    // BottomContent is measured again.
    val answered = uiState.getVocabQues().isQuestionAnswered()
    // Measured height of the bottom content; reset whenever the answered state changes.
    val bottomHeight =
        remember(answered) { derivedStateOf { mutableIntStateOf(0) } }


    // Children stack in order, so BottomContent, drawn last, lies over the lower part of
    // MidContent, while TopStart keeps TopBar and MidContent at the top.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        TopBar(uiState = uiState, onEvent = onEvent)
        // The top padding clears the two rows TopBar stacks (its bar and QuestionTopLayout, each
        // topBarHeight tall) plus 16dp for the divider and gap. The state object itself is passed,
        // not its number, so MidContent sees later measurements.
        MidContent(
            uiState = uiState,
            modifier = Modifier.padding(top = topBarHeight + topBarHeight + 16.dp),
            event = event,
            bottomContentHeight = bottomHeight.value,
            onEvent = onEvent
        )
        BottomContent(
            uiState = uiState,
            onEvent = onEvent,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onSizeChanged {
                    // onSizeChanged reports the height in pixels, which is converted with the toDp
                    // available in EquationsView's scope before being stored. It fires again
                    // whenever the panel resizes, for example when its answered section slides in.
                    bottomHeight.value.intValue = EquationsView.run { (it.height).toDp() }
                }
        )
    }
}

/**
 * Two stacked rows, the bar with back, title and actions and then QuestionTopLayout, followed by a
 * divider, plus the report bottom sheet that the bar's report button opens.
 */
@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    uiState: DrillUiState,
    onEvent: (DrillEvent) -> Unit
) {
    // Open flag of the report sheet: the report button sets it true and a submitted doubt sets it
    // false.
    val reportSheetStatus = remember { mutableStateOf(false) }
    BottomSheetLayout(
        openBottomSheet = reportSheetStatus,
        containerColor = MaterialTheme.colors.newBackground,
        content = {
            DoubtSheet {
                // The question is looked up by the second element of vocabCurrentQuesId at submit
                // time, so the report targets whatever question is on screen when the doubt is
                // sent.
                val currQue = uiState.getVocabQues(uiState.vocabCurrentQuesId.second)
                onEvent(
                    ReportQuestion(
                        quesId = currQue.quesId,
                        newsId = currQue.masterId,
                        doubtMsg = it,
                        isPassage = false
                    )
                )
                // Closes the sheet right after the event is sent; progress of the report shows
                // only through reportStatus below.
                reportSheetStatus.value = false
            }
        }
    )

    Column{
        Box(
            modifier = modifier
                .height(topBarHeight)
                .fillMaxWidth()
        ) {
            BackIcon {
                onEvent(OnBack)
            }
            // Mock drills show the title "News"; all other drills show "Vocabulary Quiz".
            Text(
                if (uiState.isMockDrill) "News" else "Vocabulary Quiz",
                modifier = Modifier.align(Alignment.Center),
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.h2
            )
            // Action icons pinned to the right edge. The report icon slides in from the right only
            // once the question is answered, and the language toggle exists only in mock drills.
            Row(
                modifier = Modifier
                    .padding(end = halfGeneralPadding)
                    .align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val showExtraButton = uiState.getVocabQues().isQuestionAnswered()
                AnimatedVisibility(
                    visible = showExtraButton,
                    enter = slideInHorizontally { it },
                    exit = slideOutHorizontally { it }
                ) {
                    //Report Question
                    IconButton(
                        onClick = { reportSheetStatus.value = true },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.BrokenImage,
                            contentDescription = "",
                            modifier = Modifier.size(24.dp),
                            tint = MaterialTheme.colors.onBackground.copy(0.5f)
                        )
                    }
                }
                //language
                if (uiState.isMockDrill) {
                    IconButton(
                        onClick = {
                            onEvent(ToggleLanguage)
                        },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(
                            modifier = Modifier.size(24.dp),
                            imageVector = Icons.Default.Language,
                            contentDescription = "",
                            tint = MaterialTheme.colors.onBackground.copy(0.5f)
                        )
                    }
                }
            }
        }
        QuestionTopLayout(Modifier, uiState)
        Box {
            Divider(color = MaterialTheme.colors.onBackground.copy(0.15f))
            // While a report is loading, the progress bar is drawn over the divider inside the
            // same Box rather than below it.
            if (uiState.reportStatus == Status.Loading)
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = srBlueColor)
        }
    }
}

/**
 * Hosts the animated question area, which fills the remaining height through weight(1f), and turns
 * solution events into a per-question flag.
 */
@Composable
private fun MidContent(
    modifier: Modifier = Modifier,
    uiState: DrillUiState,
    bottomContentHeight: MutableState<Int>,
    event: Flow<DrillMainOneOffEvent>,
    onEvent: (DrillEvent) -> Unit


) {

    Column(
        modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Its second element is the question id handed to getVocabQues; the first element is used
        // here only in the content key.
        val currentPair = uiState.vocabCurrentQuesId


        // The new question slides in from the right over 600ms while the old one leaves to the
        // left. contentKey joins second and first, so a change in either element starts new
        // content with its own remembered state.
        AnimatedContent(
            targetState = currentPair,
            transitionSpec = {
                slideInHorizontally(tween(600)) { it } togetherWith slideOutHorizontally(
                    tween(
                        600
                    )
                ) { -it }
            },
            modifier = Modifier.weight(1f), label = "", contentKey = { "${it.second}${it.first}" }) {


            // Remembered inside the animated content, so each new question starts on its question
            // view, not its solution.
            val showSolution = remember { mutableStateOf(false) }

            // Each solution event toggles the solution of the shown question
            ObserveAsEvents(event) {

                // Only ShowVocabSolutionOf is handled; every other one-off event is ignored by
                // this screen.
                when (it) {
                    is DrillMainOneOffEvent.ShowVocabSolutionOf -> {
                        showSolution.value = !showSolution.value
                    }

                    else -> {}
                }
            }



            // The pair from the content lambda is passed instead of currentPair, so an outgoing
            // question keeps showing its own data while it slides away.
            QuesAndSolutionLayout(it, uiState, showSolution.value, bottomContentHeight, onEvent)


        }


    }


}

/**
 * For one pair, shows either the question with clickable options or the matching vocab solution,
 * chosen by showSolution.
 */
@Composable
private fun QuesAndSolutionLayout(
    pair: Pair<Int, String>,
    uiState: DrillUiState,
    showSolution: Boolean,
    bottomContentHeight: MutableState<Int>,
    onEvent: (DrillEvent) -> Unit
) {
    // Fetched on each recomposition so answer changes show up, whereas vocab and vocabQues below
    // are remembered once and don't follow later changes to currentTest.
    val ques = uiState.getVocabQues(pair.second)
    val vocab = remember { uiState.currentTest.vocab }
    var status by remember { mutableStateOf(uiState.getVocabQues(pair.second).currentStatus) }
    // The solution entry is the one whose id matches the question's masterId; when none matches,
    // the solution side stays empty.
    val vocabQues = remember { vocab.firstOrNull { it.id == ques.masterId } }
    LaunchedEffect(ques.isQuestionAnswered()) {
        if (ques.isQuestionAnswered()) {
            status = uiState.getVocabQues().currentStatus
        }
    }
    // Bottom padding of the solution follows the measured height of the bottom content, ignoring zero.
    val vocabPadding = remember { mutableIntStateOf(0) }
    LaunchedEffect(bottomContentHeight.value) {
        // Example: heights 0 then 180 give a padding of 180. A later reset to 0 leaves 180 in
        // place until a new non-zero measurement arrives.
        if (vocabPadding.intValue != bottomContentHeight.value && bottomContentHeight.value != 0) {
            vocabPadding.intValue = bottomContentHeight.value
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // Fades between the question and its solution when showSolution flips; the solution is
        // reached only through the ShowVocabSolutionOf toggle.
        Crossfade(targetState = showSolution, label = "") {
            if (it) {
                if (vocabQues != null) {
                    // Only the solution view receives the measured bottom padding; the question
                    // view relies on the fixed bottom padding inside QuesLayout.
                    VocabLayout(
                        Modifier.padding(bottom = vocabPadding.intValue.dp),
                        vocabQues,
                        true,
                        ques.explanation,
                        uiState.isMockDrill,
                        uiState.isEnglishLanguage
                    )
                }
            } else {
                // isHindi receives isEnglishLanguage, and QuesLayout shows ques when it is true.
                // With showAnswer false, options lock after the first pick, which goes out as
                // VocabAnswerSelected.
                QuesLayout(
                    ques = ques,
                    isHindi = uiState.isEnglishLanguage,
                    showAnswer = false,
                    onOptionClick = { option -> onEvent(DrillEvent.VocabAnswerSelected(option)) }
                )
            }
        }
    }
}

// Top bar of the quiz screen: the animated status badge and the solved-question counter.
@Composable
private fun QuestionTopLayout(modifier: Modifier = Modifier, state: DrillUiState) {
    // The count is read both here and inside remember keyed on it, so solvedCount always equals
    // the current count.
    val correctVocabQuesCount = state.correctVocabQuesCount()
    val solvedCount = remember(correctVocabQuesCount) { state.correctVocabQuesCount() }
    // The denominator counts only important questions; for example, a count of 3 with 5 important
    // questions shows "Ques Solved : 3/5".
    val vocabQuesCount = state.currentTest.vocabQues.count { it.isImportant }
    // Starts at primaryTextColor and is remembered once, so the first status also animates in from
    // that colour.
    val color = remember { Animatable(primaryTextColor) }

    // Animate the badge background to the colour of the current status.
    LaunchedEffect(state.getVocabQues().currentStatus) {
        color.animateTo(state.getVocabQues().currentStatus.primaryColor)
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = halfGeneralPadding
            )
            .height(topBarHeight),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(
                    horizontal = halfGeneralPadding
                )
                .clip(MaterialTheme.shapes.roundedCorner)
                .background(
                    color.value
                )
                .padding(
                    vertical = quarterGeneralPadding,
                    horizontal = halfGeneralPadding

                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Animates between the old and new status title, while the badge colour animates
            // separately through color.
            AnimatedContent(
                targetState = state.getVocabQues().currentStatus,
                label = ""
            ) { status ->
                Text(
                    text = status.title,
                    color = Color.White,
                    style = MaterialTheme.typography.h4,
                    maxLines = 1,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                    fontFamily = FontFamily.SansSerif
                )
            }
        }

        Text(
            text = "Ques Solved : $solvedCount/$vocabQuesCount",
            modifier = Modifier.align(Alignment.CenterEnd),
            style = MaterialTheme.typography.h4,
            color = MaterialTheme.colors.primaryTextColor
        )
    }
}

/**
 * Scrollable question text followed by its options, with an optional header on top. A null
 * onOptionClick leaves every option unclickable, because both click modes in OptionLayout are
 * disabled without a handler.
 */
@Composable
fun QuesLayout(
    modifier: Modifier = Modifier,
    ques: Question,
    isHindi: Boolean = true,
    showAnswer: Boolean,
    header: @Composable (() -> Unit)? = null,
    onOptionClick: ((OptionIndex) -> Unit)? = null
) {
    val scrollState = rememberScrollState()
    // The top padding sits outside the scroll and the 170dp bottom padding inside it. The scrolled
    // content therefore ends with empty space that lets the last options move clear of anything
    // overlaid at the screen bottom.
    Column(
        modifier = modifier
            .padding(top = halfGeneralPadding)
            .verticalScroll(scrollState)
            .padding(bottom = 170.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The optional header scrolls together with the question.
        header?.invoke()
        // Shows ques when isHindi is true and quesHin otherwise.
        ParseHtml(
            modifier = Modifier.padding(horizontal = generalPadding),
            data = if (isHindi) ques.ques else ques.quesHin,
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
            // Every option receives the same selected and correct indexes, and each row compares
            // them with its own index.
            for (i in ques.optionList.indices) {
                OptionLayout(
                    options = ques.optionList[i],
                    isAnswered = showAnswer,
                    optionIndex = ques.optSelected,
                    isEnglish = isHindi,
                    correctIndex = ques.optRight,
                    onOptionSelected = onOptionClick
                )
            }
        }
    }
}

/**
 * Fixed 52dp box whose border and text both use the status colour. Only InCorrect and Correct add
 * a second line about seeing the question again; any other status shows its title alone.
 */
@Composable
private fun QuesDetailTopLayout(
    modifier: Modifier = Modifier,
    status: VocabQuesStatus
) {
    Column(
        modifier = modifier
            .padding(horizontal = halfGeneralPadding)
            .fillMaxWidth()
            .height(52.dp)
            .border(1.dp, status.primaryColor, MaterialTheme.shapes.medium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = status.title, color = status.primaryColor)
        when (status) {
            VocabQuesStatus.InCorrect -> Text(
                text = stringResource(R.string.you_will_see_this_question_again),
                color = status.primaryColor
            )

            VocabQuesStatus.Correct -> Text(
                text = stringResource(R.string.you_wont_see_this_question_again),
                color = status.primaryColor
            )

            else -> Unit
        }
    }
}

// This part of the vocabulary quiz screen draws a single answer option row, together with
// the custom checkbox that sits beside each choice and shows whether it was picked or is correct.

@Composable
private fun OptionLayout(
    options: Options,
    isAnswered: Boolean,
    optionIndex: OptionIndex,
    isEnglish: Boolean = true,
    correctIndex: OptionIndex,
    onOptionSelected: ((OptionIndex) -> Unit)? = null
) {
    // Only the selected row is coloured. With isAnswered false, a correct pick gets correctColor
    // and a wrong pick gets colorThemeRed; with isAnswered true, any selected row is
    // srTextBlueColor. Unselected rows get a faint onBackground border.
    val borderColor = if (optionIndex == options.index) {
        if (options.index == correctIndex) {
            if (isAnswered) srTextBlueColor else correctColor
        } else {
            if (isAnswered) srTextBlueColor else colorThemeRed
        }
    } else {
        MaterialTheme.colors.onBackground.copy(0.18f)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, shape = MaterialTheme.shapes.small)
            .then(
                if (isAnswered) Modifier.clickable(
                    enabled = onOptionSelected != null,
                    onClick = {
                        if (optionIndex == options.index) onOptionSelected?.invoke(OptionIndex.None)
                        else onOptionSelected?.invoke(options.index)
                    })
                else Modifier.clickableSingle(
                    enabled = optionIndex == OptionIndex.None && onOptionSelected != null,
                    onClick = {
                        onOptionSelected?.invoke(options.index)
                    })
            )
            .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        // The checkbox is drawn only when isAnswered is false. Its isCorrect is always a Boolean
        // here, so a selected wrong answer shows the empty box.
        if (!isAnswered) {
            CustomQuesCheckbox(
                optionIndex == options.index,
                options.index == correctIndex,
            )
        }
        // isEnglish selects option; otherwise optionHin is shown.
        ParseHtml(
            data = if (isEnglish) options.option else options.optionHin,
            isEnabled = true
        )
    }
}

/**
 * Draws an 18dp rounded marker in one of three looks. A selected option with isCorrect true gets a
 * green tick image, and a selected option with isCorrect null gets a bordered box with a
 * correctColor square inset by 4dp. Every other case, including a selected wrong answer, gets an
 * empty bordered box.
 */
@Composable
fun CustomQuesCheckbox(isSelected: Boolean, isCorrect: Boolean? = null) {
    Box(
        modifier = Modifier
            .clip(MaterialTheme.shapes.roundedCorner)
            .size(18.dp),
        contentAlignment = Alignment.TopStart
    ) {
        if (isSelected && isCorrect == true) {
            // Color.Unspecified turns off Icon tinting, so the drawable keeps its own colours.
            Icon(
                painter = painterResource(R.drawable.green_tick),
                contentDescription = null,
                tint = Color.Unspecified
            )
        } else if (isSelected && isCorrect == null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .border(1.dp, MaterialTheme.colors.onBackground, MaterialTheme.shapes.roundedCorner),
                contentAlignment = Alignment.TopStart
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(4.dp)
                        .clip(MaterialTheme.shapes.roundedCorner)
                        .background(correctColor)
                )
            }
        } else {
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .border(
                        1.dp,
                        MaterialTheme.colors.onBackground,
                        MaterialTheme.shapes.roundedCorner
                    )
            )
        }
    }
}

// Bottom area of the vocabulary quiz: the answer status text, the solution button
// and the next or submit button.
@Composable
private fun BottomContent(
    modifier: Modifier = Modifier,
    uiState: DrillUiState,
    onEvent: (DrillEvent) -> Unit,
) {
    // True when no question is both important and not answered correctly, so unimportant questions
    // never block completion. An empty list also yields true.
    val allDone = uiState.currentTest.vocabQues.none {
        !it.isAnswerCorrect() && it.isImportant
    }
    // Recomputed only when allDone changes, reading the mode flags at that moment, and the first
    // matching branch wins. For example, a mock drill that is its last test, not a reattempt, with
    // a passage available, gets "Proceed To Passage".
    val nextText = remember(allDone) {
        if (allDone) {
            when {
                uiState.isMockDrill && !uiState.isLastTest -> "Move To Next News"
                uiState.isFreeVocab && !uiState.isLastTest -> "Move To Next Vocab"
                uiState.isReattempt -> "Back to Home"
                uiState.isPassageAvailable -> "Proceed To Passage"
                else -> "Submit Test"
            }
        } else "Next"
    }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The whole answer panel, Next button included, appears only once the current question is
        // answered. It slides up from below on entry and slides down with a 300ms fade on exit,
        // and each change alters the height reported to VocabularyQuizScreen.
        AnimatedVisibility(
            visible  = uiState.getVocabQues().isQuestionAnswered(),
            enter = slideInVertically(
                initialOffsetY = { fullHeight -> fullHeight },
            ),
            exit = slideOutVertically(
                targetOffsetY = { fullHeight -> fullHeight },
            ) + fadeOut(
                animationSpec = tween(
                    durationMillis = 300,
                    delayMillis = 0
                ),
                targetAlpha = 0f
            )
        ) {
            // Local display state filled by the effect below. It stays null until an answer
            // exists, so an unanswered question shows neither a message nor the solution button.
            var statusMsg: VocabQuesStatus? by remember {
                mutableStateOf(null)
            }
            var msgColor by remember {
                mutableStateOf(Color.Transparent)
            }

            // Keyed on currentStatus, each status change clears the message first, then sets
            // Correct with correctColor or InCorrect with incorrectColor according to
            // isAnswerCorrect. msgColor is never reset, so it keeps its last colour while
            // statusMsg is null.
            LaunchedEffect(key1 = uiState.getVocabQues().currentStatus) {
                statusMsg = null
                if (uiState.getVocabQues().isQuestionAnswered()) {
                    statusMsg = if (uiState.getVocabQues().isAnswerCorrect()) {
                        msgColor = correctColor
                        VocabQuesStatus.Correct
                    } else {
                        msgColor = incorrectColor
                        VocabQuesStatus.InCorrect
                    }
                }
            }

            // Holds the solution button, completion note, status message and Next button. The Next
            // button is labelled with nextText and sends OnCompletedSection(VocabQuiz) when
            // allDone, or NextVocabQuestion otherwise.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Solution button
                if (statusMsg == VocabQuesStatus.Correct) {
                    // Check Solution appears only for a correct answer and sends
                    // ShowVocabSolutionOf through onEvent. MidContent toggles the solution when a
                    // ShowVocabSolutionOf one-off event arrives.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        IconTextButton(
                            leadingIcon = Icons.Default.KeyboardArrowUp,
                            text = "Check Solution",
                            color = MaterialTheme.colors.secondaryTextColor
                        ) {
                            onEvent(DrillEvent.ShowVocabSolutionOf)
                        }
                    }
                }

                // The completion note appears only when a passage follows the quiz.
                if (allDone && uiState.isPassageAvailable) {
                    Text(
                        text = "All Done! Let's move to RC",
                        modifier = Modifier.padding(vertical = quarterGeneralPadding),
                        color = Color(255, 214, 0, 255),
                        style = MaterialTheme.typography.h4
                    )
                }
                // Message
                if (!allDone) {
                    // Shown while important questions remain. Its border uses msgColor, and its
                    // text is the string resource named by the status's desc, if there is one.
                    Box(
                        modifier = Modifier
                            .padding(top = halfGeneralPadding)
                            .padding(horizontal = halfGeneralPadding)
                            .border(
                                width = 1.dp,
                                color = msgColor,
                                shape = MaterialTheme.shapes.medium
                            )
                            .fillMaxWidth()
                            .padding(horizontal = quarterGeneralPadding, vertical = halfGeneralPadding),
                        contentAlignment = Alignment.Center
                    ) {
                        statusMsg?.desc?.let {
                            Text(text = stringResource(it), color = msgColor, style = MaterialTheme.typography.h4)
                        }
                    }
                }

                // Next Button
                DrillFilledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
                    text = nextText,
                    shape = MaterialTheme.shapes.midLarge,
                    onClick = {
                        if (allDone) onEvent(DrillEvent.OnCompletedSection(DrillSection.VocabQuiz))
                        else onEvent(DrillEvent.NextVocabQuestion)
                    }
                )
            }
        }
        // The watermark sits outside AnimatedVisibility, so in mock drills it shows even before an
        // answer.
        if (uiState.isMockDrill) SmartkeedaWaterMark(Modifier)
    }
}

@Preview(showBackground = true)
@Composable
private fun VocabularyQuizScreenPreview() {
    SmartReadTheme {

    }
}
