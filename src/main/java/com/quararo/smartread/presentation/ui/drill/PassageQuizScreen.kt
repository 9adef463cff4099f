/*
 * Renders the passage quiz section of a drill. It has a header with back, submit, timer and
 * doubt-report controls, a horizontal pager of passage questions, an optional button that opens
 * the passage in a bottom sheet, and Prev/Next navigation. One PagerState is shared by the header,
 * the pager and the bottom bar, so the reported question, the index strip and the navigation
 * buttons all follow the same current page. User actions go up through onEvent as DrillEvent
 * values, while data comes in through uiState and a one-off event flow. The section ends with
 * OnCompletedSection, which is sent by Next on the last page, by the submit confirmation or by the
 * time-out dialog.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quararo.smartread.domain.entities.PassageModel
import com.quararo.smartread.presentation.component.DoubtSheet
import com.quararo.smartread.presentation.component.DrillTimeOutDialog
import com.valrobex.material3ui.BottomSheetLayout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.component.BottomSheetTopBar
import smk.smartkeeda.ui.component.GeneralConfirmationDialog
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import smk.smartkeeda.ui.component.clickableSingle
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newBackground
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.srBlueColor
import smk.smartkeeda.ui.theme.submitTextColor

@Composable
fun PassageQuizScreen(
    uiState: DrillUiState,
    oneOffEvent: Flow<DrillMainOneOffEvent>,
    onEvent: (DrillEvent) -> Unit
) {
    // Remembered without a key, so the list captured on first composition keeps supplying the page
    // count and the last-page check even if uiState later holds a different list.
    val quesList = remember {
        uiState.currentTest.passageQues
    }
    // Keyed on currentTestIndex, so the passage shown in the sheet is read again whenever the
    // drill moves to another test.
    val currentPassage = remember(uiState.currentTestIndex) {
        uiState.currentTest.passage
    }
    // Opens the pager on the question index stored in the passage, so a resumed section returns to
    // where it was; the !! throws if the current test has no passage.
    val pagerState = rememberPagerState(
        initialPage = uiState.currentTest.passage!!.currentQuestions,
        pageCount = {
            quesList.size
        }
    )
    // Tied to this composable's lifetime; the Prev and Next click handlers need it to run the
    // suspending page scrolls.
    val scope = rememberCoroutineScope()

    val passageBottomSheet = remember { mutableStateOf(false) }

    // Restarts on every page change, so each question index, including the initial page on first
    // composition, is reported as seen.
    LaunchedEffect(key1 = pagerState.currentPage, block = {
        onEvent(DrillEvent.OnPassageQuesSeen(pagerState.currentPage))
    })

    val showTimeOutDialog = remember { mutableStateOf(false) }
    // Only QuizTimeOut is handled, by opening the time-out dialog; other one-off events are
    // ignored here.
    ObserveAsEvents(flow = oneOffEvent) {
        when (it) {
            DrillMainOneOffEvent.QuizTimeOut -> {
                showTimeOutDialog.value = true
            }

            else -> {

            }
        }
    }
    // Confirming the time-out dialog submits the section in the same way as the Submit button.
    DrillTimeOutDialog(
        showState = showTimeOutDialog, text = "Question attempt Time is Over, Submit Drill!"
    ) {
        onEvent(DrillEvent.OnCompletedSection(DrillSection.PassageQuiz))
    }
    BottomSheetLayout(openBottomSheet = passageBottomSheet, skipPartiallyExpanded = true) {
        // The sheet stays empty when the test has no passage.
        currentPassage?.let { passage ->
            PassageSheet(passage)
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        TopLayout(uiState = uiState, pagerState = pagerState, onEvent = onEvent)
        Divider(color = dividerColor)
        MidLayout(uiState = uiState, pagerState = pagerState, onEvent = onEvent)
        // The passage button exists only in the new format; a null view count is treated as 0,
        // which hides the button.
        if (uiState.isNewFormat) {
            ShowPassageButton(passageCount = uiState.currentTest.passage?.passageViewCount ?: 0) {
                passageBottomSheet.value = true
                // The sheet is opened locally, and PassageSheetSeen tells the state holder so it
                // can update the view count shown on the button.
                onEvent(DrillEvent.PassageSheetSeen)
            }
        }
        val isFirst = pagerState.currentPage == 0
        // Example: with 5 questions, page 4 gives isLast true, and page 0 gives isFirst true.
        val isLast = pagerState.currentPage == quesList.size - 1
        // Next scrolls forward while a later question exists; on the last page the branch
        // completes the section instead.
        BottomLayout(isFirstPage = isFirst, isLastPage = isLast, onNext = {
            if (pagerState.currentPage < quesList.size - 1) {
                scope.launch {
                    scrollToNextPage(pagerState)
                }
            } else {
                onEvent(DrillEvent.OnCompletedSection(DrillSection.PassageQuiz))
            }
        }, onPrevious = {
            if (pagerState.currentPage > 0) {
                scope.launch {
                    scrollToPreviousPage(pagerState)
                }
            }
        })
    }
}

/**
 * Slides in when the count rises above zero and slides out when it drops to zero; the Surface
 * gives the label a rounded blue clickable background.
 */
@Composable
private fun ShowPassageButton(
    modifier: Modifier = Modifier,
    passageCount: Int,
    onClick: () -> Unit
) {
    AnimatedVisibility(
        visible = passageCount > 0,
        enter = slideInVertically(),
        exit = slideOutVertically()
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = halfGeneralPadding),
            contentAlignment = Alignment.Center
        ) {
            Surface(
                onClick = onClick,
                shape = MaterialTheme.shapes.roundedCorner,
                color = srBlueColor
            ) {
                ShowPassageButtonContent(passageCount = passageCount)
            }
        }
    }
}

/**
 * The Card uses weight(1f) so it fills the sheet below the top bar. The padding before
 * verticalScroll stays fixed outside the scrolling area, while the padding after it scrolls with
 * the HTML summary.
 */
@Composable
fun PassageSheet(passage: PassageModel) {
    val scrollState = rememberScrollState()
    Column {
        BottomSheetTopBar(title = "Passage")
        Card(
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding)
                .padding(bottom = halfGeneralPadding)
                .weight(1f),
            border = BorderStroke(
                1.dp,
                cardBorderColor
            )
        ) {
            Column(
                modifier = Modifier
                    .padding(vertical = halfGeneralPadding)
                    .verticalScroll(scrollState)
                    .padding(
                        horizontal = halfGeneralPadding,
                        vertical = quarterGeneralPadding
                    )
            ) {
                ParseHtml(data = passage.summary)
            }
        }
    }
}


/**
 * The submit flow pauses the quiz and opens a confirmation. Cancel sends ResumeQuiz and confirm
 * completes the section. The timer text comes from timeFlow and shows 0 until the first value is
 * emitted.
 */
@Composable
private fun TopLayout(
    modifier: Modifier = Modifier,
    uiState: DrillUiState,
    pagerState: PagerState,
    onEvent: (DrillEvent) -> Unit
) {
    // A starting value of 0 lets the timer render before the flow emits anything.
    val time by uiState.timeFlow.collectAsState(initial = 0L)
    val showSubmitDialog = remember {
        mutableStateOf(false)
    }
    val showReportSheet = remember { mutableStateOf(false) }
    BottomSheetLayout(
        openBottomSheet = showReportSheet,
        containerColor = MaterialTheme.colors.newBackground
    ) {
        // The question is looked up at send time from the pager's current page, so the report
        // always refers to the question on screen when the message is sent. The sheet then closes.
        DoubtSheet { msg ->
            val question = uiState.getPassageQuesByIndex(index = pagerState.currentPage)
            onEvent(
                DrillEvent.ReportQuestion(question.quesId, question.masterId, msg, true)
            )
            showReportSheet.value = false
        }
    }
    GeneralConfirmationDialog(
        dialogState = showSubmitDialog,
        description = "Do you really want to submit the drill?",
        onCancelClick = {
            onEvent(DrillEvent.ResumeQuiz())
        }, onConfirmation = {
            onEvent(DrillEvent.OnCompletedSection(DrillSection.PassageQuiz))
        }
    )
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = quarterGeneralPadding),
            contentAlignment = Alignment.TopStart
        ) {
            IconButton(onClick = {
                onEvent(DrillEvent.OnBack)
            }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterStart),
                    tint = MaterialTheme.colors.onBackground
                )
            }
            Text(
                text = "Passage Quiz",
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.h2
            )
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = halfGeneralPadding)
                    .clip(MaterialTheme.shapes.roundedCorner)
                    .clickableSingle {
                        showSubmitDialog.value = true
                        // The quiz is paused while the confirmation is shown, and the dialog's
                        // cancel path resumes it.
                        onEvent(DrillEvent.PauseQuiz())
                    },
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.roundedCorner)
                        .background(Color.White)
                        .padding(horizontal = halfGeneralPadding, vertical = 4.dp),
                    contentAlignment = Alignment.Center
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
        Box(
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Shows the play icon while pauseDialogState is true and the pause icon otherwise; the
            // text is the elapsed time formatted by Utils.longFormatTime.
            IconTextButton(
                modifier = Modifier.align(Alignment.Center),
                leadingIcon = if (uiState.pauseDialogState) {
                    smk.smartkeeda.ui.R.drawable.ic_play
                } else {
                    smk.smartkeeda.ui.R.drawable.ic_paused
                },
                text = Utils.longFormatTime(time),
                textStyle = MaterialTheme.typography.h4.copy(letterSpacing = 0.7.sp),
                iconSize = 18.dp,
                padding = PaddingValues(4.dp),
                iconColor = Color.Unspecified,
                textColor = MaterialTheme.colors.onBackground
            ) {
                // Tapping the timer sends PauseQuiz with true, unlike the Submit path, which sends
                // it with no argument.
                onEvent(DrillEvent.PauseQuiz(true))
            }
            IconButton(
                onClick = {
                    showReportSheet.value = true
                },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(24.dp),
                content = {
                    Icon(
                        painterResource(id = smk.smartkeeda.ui.R.drawable.doubt_icon_1),
                        contentDescription = "Search",
                        modifier = Modifier
                            .size(24.dp),
                        tint = MaterialTheme.colors.onBackground

                    )
                }
            )
        }
        Spacer(modifier = Modifier.height(quarterGeneralPadding))
    }
}

/**
 * Declared on ColumnScope so that weight(1f) makes this block fill the space between the header
 * and the bottom bar.
 */
@Composable
private fun ColumnScope.MidLayout(
    modifier: Modifier = Modifier,
    uiState: DrillUiState,
    pagerState: PagerState,
    onEvent: (DrillEvent) -> Unit
) {
    Column(modifier = modifier.weight(1f)) {
        Spacer(modifier = Modifier.height(halfGeneralPadding))
        // Receives the whole question list and the current page, so the index strip follows swipes
        // as well as button navigation.
        ItemIndexLayout(
            currentPage = pagerState.currentPage,
            list = uiState.currentTest.passageQues
        )
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f)
        ) { page ->
            val ques = uiState.getPassageQuesByIndex(index = page)
            QuesLayout(
                modifier = Modifier.fillMaxSize(),
                ques = ques,
                showAnswer = false,
                onOptionClick = {
                    onEvent(
                        DrillEvent.PassageAnswerSelected(ques.quesId, it)
                    )
                }
            )
        }
    }
}

/**
 * Prev is disabled on the first page and Next on the last; both callbacks come from the caller,
 * which also guards the page bounds itself.
 */
@Composable
private fun BottomLayout(
    modifier: Modifier = Modifier,
    isFirstPage: Boolean = false,
    isLastPage: Boolean = false,
    onNext: () -> Unit,
    onPrevious: () -> Unit
) {
    Column(modifier = modifier) {
        Divider(color = dividerColor)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(bottomNavBarHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            IconTextButton(
                leadingIcon = Icons.AutoMirrored.Filled.KeyboardArrowLeft, text = "Prev",
                iconColor = MaterialTheme.colors.onBackground, enabled = !isFirstPage,
                onClick = onPrevious
            )
            // Placed between the two buttons, which SpaceBetween pushes to the edges.
            SmartkeedaWaterMark()
            IconTextButton(
                trailingIcon = Icons.AutoMirrored.Filled.KeyboardArrowRight, text = "Next",
                iconColor = MaterialTheme.colors.onBackground, enabled = !isLastPage,
                onClick = onNext
            )
        }
    }
}


/**
 * The theme content is empty, so the preview renders nothing from this screen.
 */
@Composable
@Preview
private fun PassageQuizScreenPreview() {
    SmartReadTheme {
    }
}

// Label of the show-passage button: how many more times the passage may be opened.
@Composable
private fun ShowPassageButtonContent(passageCount: Int) {
    // Example: a count of 3 gives the label "View Passage (3)".
    Text(
        text = "View Passage ($passageCount)",
        modifier = Modifier.padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
        color = Color.White,
        style = MaterialTheme.typography.button
    )
}
