/*
 * Draws the vocabulary quiz screen from a LiteDrillQuizUiState and reports every user action back
 * as a DrillEvent through onEvent. The screen stacks three layers in one Box: a top bar with the
 * status badge and solved count, a middle area that slides between questions and crossfades to a
 * solution view, and a bottom panel pinned to the bottom edge. The measured height of the bottom
 * panel is written into a shared mutable holder, which the middle area copies into bottom padding
 * so the solution is not hidden behind the panel. The "Check Solution" button sends
 * ShowVocabSolutionOf, and the one-off event flow carries it back to the middle area, which flips
 * between question and solution.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.quararo.smartread.presentation.ui.lite

import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.presentation.component.DoubtSheet
import com.quararo.smartread.presentation.ui.drill.DrillEvent
import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.presentation.ui.drill.VocabLayout
import com.quararo.smartread.utils.VocabQuesStatus
import com.valrobex.material3ui.BottomSheetLayout

import kotlinx.coroutines.flow.Flow

import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.EquationsView
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import smk.smartkeeda.ui.component.clickableSingle
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.theme.newBackground
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.midLarge
import smk.smartkeeda.ui.theme.srBlueColor
import smk.smartkeeda.ui.theme.srTextBlueColor
import smk.smartkeeda.ui.theme.correctColor
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.topBarHeight
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.SmartReadTheme

@Composable
fun LiteVocabularyQuizScreen(
    uiState: LiteDrillQuizUiState,
    event: Flow<DrillMainOneOffEvent>,
    onEvent: (DrillEvent) -> Unit
) {
    // Used only as the remember key below, so a change in the current question's answered state
    // gives the height holder a fresh value.
    val isQuestionAnswered = uiState.getVocabQues().isQuestionAnswered()


    //to get bottom content height
    val bottomContentHeight by remember(isQuestionAnswered) { derivedStateOf { mutableIntStateOf(0) } }
    // Layers are stacked in order, so the bottom panel draws over the lower part of the middle
    // content instead of taking space from it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        //region--------------- TopBar
        TopBar(
            uiState = uiState,
            onEvent = onEvent
        )
        //endregion

        //region--------------- Mid Content (Question, Solution)
        MidContent(
            modifier = Modifier.padding(top = topBarHeight + topBarHeight + 16.dp),
            uiState = uiState,
            bottomContentHeight = bottomContentHeight,
            event = event,
            onEvent = onEvent
        )
        //endregion

        //region------------- Bottom content

        BottomContent(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onSizeChanged { bottomContentHeight.intValue = EquationsView.run { (it.height).toDp() } },
            uiState = uiState,
            onEvent = onEvent
        )
        //endregion
    }
}


/**
 * Shows the back button, a title that reads "News" in mock drills and "Vocabulary Quiz" otherwise,
 * a report menu that appears once the current question is answered, a language toggle only in mock
 * drills, the status row, and a divider that carries a progress bar while a report is loading;
 * reportSheetStatus opens and closes the report sheet.
 */
@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    uiState: LiteDrillQuizUiState,
    onEvent: (DrillEvent) -> Unit
) {
    val reportSheetStatus = remember {
        mutableStateOf(false)
    }

    BottomSheetLayout(
        openBottomSheet = reportSheetStatus,
        containerColor = MaterialTheme.colors.newBackground
    ) {
        // Rebuilt when uiState or onEvent change, so a submitted report targets the question id
        // held in vocabCurrentQuesId.second at that moment; after sending, the sheet is closed by
        // resetting reportSheetStatus.
        val onReport = remember(uiState, onEvent) {
            { message: String ->
                val vocabQues = uiState.getVocabQues(uiState.vocabCurrentQuesId.second)
                onEvent(
                    DrillEvent.ReportQuestion(
                        vocabQues.quesId,
                        vocabQues.masterId,
                        message,
                        false
                    )
                )
                reportSheetStatus.value = false
            }
        }
        DoubtSheet(onSubmit = onReport)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = modifier
                .height(topBarHeight)
                .fillMaxWidth(), contentAlignment = Alignment.TopStart
        ) {
            BackIcon(onClick = {
                onEvent(DrillEvent.OnBack)
            })

            Text(
                text = if (uiState.isMockDrill) "News" else "Vocabulary Quiz",
                modifier = Modifier.align(Alignment.Center),
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.h2
            )


            //region---------------TopEndContent
            Row(
                modifier = Modifier
                    .padding(end = halfGeneralPadding)
                    .align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The report icon slides in from the right edge, and slides back out, as the
                // answered state changes.
                val isQuestionAnsweredToShowReportIcon =
                    uiState.getVocabQues().isQuestionAnswered()

                //Report Question
                AnimatedVisibility(
                    visible = isQuestionAnsweredToShowReportIcon,
                    enter = slideInHorizontally(
                        initialOffsetX = {
                            it
                        }
                    ), exit = slideOutHorizontally(targetOffsetX = {
                        it
                    })
                ) {
                    IconButton(
                        onClick = {
                            reportSheetStatus.value = true
                        },
                        modifier = Modifier.size(24.dp),
                        content = {
                            Icon(
                                imageVector = Icons.Default.MoreVert,
                                contentDescription = null
                            )
                        })
                }

                if (uiState.isMockDrill) {
                    //Toggle Language
                    IconButton(
                        modifier = Modifier.size(24.dp),
                        onClick = {
                            onEvent(DrillEvent.ToggleLanguage)
                        },
                        content = {
                            Icon(painter = painterResource(id = R.drawable.sr_short_languagecycle), contentDescription = null)
                        })
                }


            }
            //endregion
        }

        //region--------------- Question Status And Solved Count
        QuestionTopLayout(
            modifier = Modifier,
            state = uiState
        )
        //endregion

        //region---------------- Divider Started
        Box(modifier = Modifier) {
            Divider(
                color = MaterialTheme.colors.onBackground.copy(alpha = 0.15f)
            )


            // The bar is drawn on top of the divider in the same Box, so it fills the divider's
            // place only while reportStatus is Loading.
            if (uiState.reportStatus == Status.Loading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = srBlueColor)
            }
        }
        //endregion

    }
}


/**
 * Holds the question area, which takes the remaining height through weight(1f) and animates when
 * vocabCurrentQuesId changes.
 */
@Composable
private fun MidContent(
    modifier: Modifier = Modifier,
    uiState: LiteDrillQuizUiState,
    bottomContentHeight: MutableState<Int>,
    event: Flow<DrillMainOneOffEvent>,
    onEvent: (DrillEvent) -> Unit
) {

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // contentKey joins second and first of the pair into a string, so a change in either part
        // counts as a new question; the new content slides in from the right while the old one
        // leaves to the left, each over 600 ms.
        AnimatedContent(
            targetState = uiState.vocabCurrentQuesId,
            modifier = Modifier.weight(1f),
            contentKey = { "" + it.second + it.first },
            label = "",
            transitionSpec = {
                slideInHorizontally(animationSpec = tween(600)) {
                    it
                } togetherWith slideOutHorizontally(animationSpec = tween(600)) {
                    -it
                }
            }
        ) { quesId ->

            val state = remember {
                // Each animated content keeps its own toggle, so a newly shown question starts
                // with the solution hidden.
                mutableStateOf(false)
            }

            ObserveAsEvents(flow = event) {
                when (it) {
                    is DrillMainOneOffEvent.ShowVocabSolutionOf -> {
                        // Each ShowVocabSolutionOf event flips the toggle, so a second event
                        // returns the view to the question; all other events are ignored here.
                        state.value = !state.value
                    }

                    else -> {}

                }
            }


            QuesAndSolutionLayout(quesId, uiState, state.value, bottomContentHeight, onEvent)
        }
    }
}

/**
 * Looks up the question by the id in pair.second and shows either the question with its options
 * or, when showSolution is true and a vocab entry with the question's masterId exists, the vocab
 * solution; if no such entry exists, the solution side stays empty.
 */
@Composable
private fun QuesAndSolutionLayout(
    pair: Pair<Int, String>,
    state: LiteDrillQuizUiState,
    showSolution: Boolean,
    bottomContentHeight: MutableState<Int>,
    onEvent: (DrillEvent) -> Unit
) {

    //----get Current Question-------//
    val vocabQues = state.getVocabQues(pair.second)

    //----List of Vocab Entries-------//
    val list = remember { state.testData.vocab }

    //----Current Status -------//
    val status = remember {
        // Starts from the question's status and is refreshed by the effect below once the question
        // is answered.
        mutableStateOf(state.getVocabQues(pair.second).currentStatus)
    }

    val currentEngVocab = remember { list.firstOrNull { q -> q.id == vocabQues.masterId } }

    val isAnswered = vocabQues.isQuestionAnswered()

    LaunchedEffect(isAnswered) {
        // Runs again whenever isAnswered changes, and copies the status of the current question
        // only when the answer is in.
        if (vocabQues.isQuestionAnswered()) status.value = state.getVocabQues().currentStatus
    }


    // Holds the padding in dp below the solution view, so the pinned bottom panel does not cover
    // its end.
    val vocabPadding = remember { mutableIntStateOf(0) }



    LaunchedEffect(bottomContentHeight.value) {
        // Copies only non-zero heights that differ from the stored one; for example, if the panel
        // measures 120 and the holder then resets to 0, the padding stays at 120.
        if (vocabPadding.intValue != bottomContentHeight.value && bottomContentHeight.value != 0) vocabPadding.intValue =
            bottomContentHeight.value
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {


        // Fades between question and solution; isEnglish is read inside, so the language follows
        // the state on every recomposition.
        Crossfade(targetState = showSolution, label = "") {

            val isEnglish = state.isEnglishLanguage

            if (it) {
                //region----------------------Show Solutions
                if (currentEngVocab != null) {
                    VocabLayout(
                        modifier = Modifier.padding(bottom = (vocabPadding.intValue).dp),
                        vocab = currentEngVocab,
                        explanation = vocabQues.explanation,
                        isMockDrill = state.isMockDrill,
                        isEnglishLang = state.isEnglishLanguage
                    )
                }
                //endregion
            } else {

                //region-------------------------- Show Question
                QuesLayout(
                    ques = vocabQues,
                    isEnglish = isEnglish,
                    showAnswer = false
                ) {
                    // A tapped option is sent as VocabAnswerSelected with its OptionIndex;
                    // showAnswer is false here, so options can be tapped only while none is
                    // selected.
                    onEvent(DrillEvent.VocabAnswerSelected(it))
                }
                //endregion
            }
        }


    }
}

/**
 * Shows a coloured status badge on the left and the solved count on the right, in a row of height
 * topBarHeight.
 */
@Composable
private fun QuestionTopLayout(
    modifier: Modifier = Modifier,
    state: LiteDrillQuizUiState
) {

    val solved = state.correctVocabQuesCount()

    // Keyed by solved, so it always equals the current correctVocabQuesCount result.
    val solvedTemp = remember(solved) {
        state.correctVocabQuesCount()
    }

    val backColor = remember {
        // The badge background starts at primaryTextColor and is animated, not swapped, to each
        // status colour.
        Animatable(primaryTextColor)
    }

    val status = state.getVocabQues().currentStatus

    LaunchedEffect(status) {
        // Starts again on every status change and animates towards the primaryColor of the current
        // question's status.
        backColor.animateTo(state.getVocabQues().currentStatus.primaryColor)

    }

    Box(modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = halfGeneralPadding)
        .height(topBarHeight),
        contentAlignment = Alignment.TopStart) {



        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = halfGeneralPadding)
                .clip(MaterialTheme.shapes.roundedCorner)
                .background(backColor.value)
                .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding)
        ) {

            AnimatedContent(
                targetState = state.getVocabQues().currentStatus,
                label = ""
            ) {

                // A status with no desc resource shows an empty label instead of failing.
                Text(
                    text = it.desc?.let { desc -> stringResource(id = desc) }.orEmpty(),
                    color = MaterialTheme.colors.newBackground,
                    fontWeight = FontWeight.ExtraBold,
                    style = MaterialTheme.typography.h4
                )

            }
        }

        // The denominator counts only questions flagged isImportant; for example, 3 correct out of
        // 5 important questions reads "Ques Solved : 3/5".
        Text(
            text = "Ques Solved : $solvedTemp/${state.testData.vocabQues.count { q -> q.isImportant }}",
            modifier = Modifier.align(Alignment.CenterEnd),
            style = MaterialTheme.typography.h4,
            color = MaterialTheme.colors.primaryTextColor
        )

    }
}

/**
 * Shows a question in a vertical scroll: the optional content slot, the question text in English
 * or Hindi, then one OptionLayout per option, with onOptionClick passed down unchanged.
 */
@Composable
fun QuesLayout(
    modifier: Modifier = Modifier,
    ques: Question,
    isEnglish: Boolean = true,
    showAnswer: Boolean,
    content: (@Composable () -> Unit)? = null,
    onOptionClick: ((OptionIndex) -> Unit)? = null
) {
    val scrollState = rememberScrollState()
    // The 170dp bottom padding comes after verticalScroll, so it adds scrollable space under the
    // last option instead of shrinking the viewport.
    Column(
        modifier = modifier
            .padding(top = halfGeneralPadding)
            .verticalScroll(
                state = scrollState
            )
            .padding(bottom = 170.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        content?.invoke()

        ParseHtml(
            modifier = Modifier.padding(horizontal = generalPadding),
            data = if (isEnglish) ques.ques else ques.quesHin,
            horizontal = Alignment.CenterHorizontally
        )


        Column(
            modifier = Modifier.padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.Start
        ) {

            // Each option receives the same selected and correct indexes and decides its own
            // colour.
            ques.optionList.forEach {
                OptionLayout(
                    options = it,
                    showAnswer = showAnswer,
                    selected = ques.optSelected,
                    isEnglish = isEnglish,
                    correct = ques.optRight,
                    onClick = onOptionClick
                )
            }
        }
    }


}

/**
 * Draws one option row whose border colour and clickability depend on whether it is selected,
 * correct, and whether answers are shown.
 */
@Composable
private fun OptionLayout(
    options: Options,
    showAnswer: Boolean,
    selected: OptionIndex,
    isEnglish: Boolean = true,
    correct: OptionIndex,
    onClick: ((OptionIndex) -> Unit)? = null
) {

    // Only the selected option gets a colour; for example, with B selected, A correct and
    // showAnswer false, A keeps the faint border and B turns red, while showAnswer true makes a
    // selected option blue whether right or wrong.
    val borderColor = if (selected != options.index) {
        MaterialTheme.colors.onBackground.copy(alpha = 0.18f)
    } else if (options.index == correct) {
        if (showAnswer) srTextBlueColor else correctColor

    } else if (showAnswer) srTextBlueColor else colorThemeRed

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, shape = MaterialTheme.shapes.small)
            .clickableSingle(
                enabled = (selected == OptionIndex.None || showAnswer) && onClick != null
            ) {
                onClick?.invoke(options.index)
            }
            .padding(
                horizontal = halfGeneralPadding, vertical = halfGeneralPadding
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {

        // The box is hidden when answers are shown; this call always passes a non-null isCorrect,
        // so the null branch of CustomQuesCheckbox is not taken from here.
        if (showAnswer.not()) CustomQuesCheckbox(
            isSelected = selected == options.index, options.index == correct
        )

        ParseHtml(
            data = if (isEnglish) options.option else options.optionHin
        )

    }
}

/**
 * Draws an 18dp selection marker in one of three forms, chosen by isSelected and isCorrect.
 */
@Composable
fun CustomQuesCheckbox(
    isSelected: Boolean,
    isCorrect: Boolean? = null
) {
    Box(
        modifier = Modifier
            .clip(MaterialTheme.shapes.roundedCorner)
            .size(18.dp), contentAlignment = Alignment.TopStart
    ) {
        // Selected and correct shows the green tick drawable with no tint, so it keeps its own
        // colours.
        if (isSelected && isCorrect == true) {
            Icon(
                painter = painterResource(id = smk.smartkeeda.ui.R.drawable.green_tick),
                contentDescription = null,
                tint = Color.Unspecified
            )
        } else if (isSelected && isCorrect == null) {
            // Selected with isCorrect left null shows a bordered box holding a filled square inset
            // by 4dp.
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
            // Every other case, including selected but wrong, shows an empty bordered square.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .border(1.dp, MaterialTheme.colors.onBackground, MaterialTheme.shapes.roundedCorner)
            )
        }
    }
}


/**
 * Holds the answer feedback, the action button and, in mock drills, the watermark, and decides
 * whether the button moves to the next question or completes the section.
 */
@Composable
private fun BottomContent(
    modifier: Modifier = Modifier,
    uiState: LiteDrillQuizUiState,
    onEvent: (DrillEvent) -> Unit
) {
    // True when no important question remains unanswered or wrong; an empty question list also
    // counts as completed.
    val isCompleted = uiState.testData.vocabQues.none { q ->
        q.isAnswerCorrect().not() && q.isImportant
    }

    // Checked in order: unfinished gives "Next", then a reattempt gives "Back to Home", then an
    // available passage gives "Proceed To Passage", otherwise "Submit Test"; it is recomputed only
    // when isCompleted changes.
    val buttonText = remember(isCompleted) {
        if (isCompleted.not()) "Next"
        else if (uiState.isReattempt) "Back to Home"
        else if (uiState.isPassageAvailable()) "Proceed To Passage"
        else "Submit Test"
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        //-----------Question Attempt State Started
        val isQuestionAnswered = uiState.getVocabQues().isQuestionAnswered()
        // The whole feedback and button block rises from the bottom once the current question is
        // answered, and leaves downward with a 300 ms fade.
        AnimatedVisibility(
            visible = isQuestionAnswered,
            modifier = Modifier,
            enter = slideInVertically {
                it
            },
            exit = slideOutVertically {
                it
            } + fadeOut(animationSpec = tween(300))
        ) {

            val status = remember {
                // Starts as null and is filled in by the effect below, so for the first frame the
                // status box has no text.
                mutableStateOf<VocabQuesStatus?>(null)
            }

            val color = remember {
                mutableStateOf(Color.Transparent)
            }

            // Keyed by the current status, so each change updates the label and the border colour
            // together.
            LaunchedEffect(uiState.getVocabQues().currentStatus) {
                val currentStatus = uiState.getVocabQues().currentStatus
                status.value = currentStatus
                color.value = currentStatus.primaryColor
            }

            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The solution can be opened only after a correct answer; the button sends
                // ShowVocabSolutionOf, which MidContent turns into a solution toggle.
                if (status.value == VocabQuesStatus.Correct) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        IconTextButton(leadingIcon = Icons.Default.KeyboardArrowUp,
                            text = "Check Solution",
                            onClick = {
                                onEvent(DrillEvent.ShowVocabSolutionOf)
                            }, color = MaterialTheme.colors.secondaryTextColor)
                    }
                }

                //region ---Proceed to Passage bottom content
                if (isCompleted && uiState.isPassageAvailable()) {
                    Text(
                        text = "All Done! Let's move to RC",
                        modifier = Modifier.padding(vertical = quarterGeneralPadding),
                        color = Color(255, 214, 0, 255),
                        style = MaterialTheme.typography.h4
                    )
                }


                // The status box with its coloured border is shown only while important questions
                // remain.
                if (isCompleted.not()) {

                    Box(
                        modifier = Modifier
                            .padding(top = halfGeneralPadding)
                            .padding(horizontal = halfGeneralPadding)
                            .border(
                                1.dp,
                                color = color.value,
                                shape = MaterialTheme.shapes.medium
                            )
                            .fillMaxWidth()
                            .padding(
                                horizontal = quarterGeneralPadding,
                                vertical = halfGeneralPadding
                            ), contentAlignment = Alignment.Center
                    ) {
                        // Nothing is drawn inside the box until a status has been set.
                        status.value?.let {
                            Text(
                                text = it.desc?.let { desc -> stringResource(id = desc) }.orEmpty(),
                                color = color.value,
                                style = MaterialTheme.typography.h4
                            )
                        }
                    }
                }
                //endregion

                //------------Button to go to next Question or complete the section
                DrillFilledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = halfGeneralPadding,
                            vertical = halfGeneralPadding
                        ),
                    text = buttonText,
                    shape = MaterialTheme.shapes.midLarge,
                    onClick = {
                        if (isCompleted.not()) onEvent(DrillEvent.NextVocabQuestion)
                        else onEvent(DrillEvent.OnCompletedSection(DrillSection.VocabQuiz))
                    }
                )


            }
        }


        //------------------Smartkeeda Watermark Started ---------------//
        if (uiState.isMockDrill) SmartkeedaWaterMark(Modifier)
    }


}

/**
 * Preview wrapper that only applies SmartReadTheme and draws nothing inside it.
 */
@Preview
@Composable
private fun VocabularyQuizScreenPreview() {
    SmartReadTheme {

    }
}
