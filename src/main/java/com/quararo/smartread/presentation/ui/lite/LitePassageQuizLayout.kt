/*
 * Draws a passage-based quiz screen: a header with timer, submit and report controls, a swipeable
 * pager of passage questions, and a Prev/Next footer. `LitePassageQuizLayout` creates one
 * `PagerState` and shares it with `TopLayout` (reporting uses the current page), `MidLayout`
 * (pager and index strip) and the navigation handlers. A collector on the current page reports
 * each shown question through `onEvent` and writes one question id into a shared `MutableState`.
 * Each pager page reads that id to decide whether its passage starts expanded. A timeout one-off
 * event opens a dialog whose button, like the confirmed Submit dialog, sends
 * `OnCompletedSection(PassageQuiz)`.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.quararo.smartread.presentation.ui.lite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Info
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quararo.smartread.presentation.component.DoubtSheet
import com.quararo.smartread.presentation.component.DrillTimeOutDialog
import com.quararo.smartread.presentation.ui.drill.DrillEvent
import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.presentation.ui.drill.ItemIndexLayout
import com.quararo.smartread.presentation.ui.drill.PassageSheet
import com.quararo.smartread.presentation.ui.drill.QuesLayout
import com.valrobex.material3ui.BottomSheetLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.component.GeneralConfirmationDialog
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import smk.smartkeeda.ui.component.clickableSingle
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newBackground
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.submitTextColor

@Composable
fun LitePassageQuizLayout(
    uiState: LiteDrillQuizUiState, oneOffEvent: Flow<DrillMainOneOffEvent>,
    onEvent: (DrillEvent) -> Unit,
) {
    // Remembered without a key, so the list from the first composition supplies the page count,
    // the bounds checks and the current-passage lookup for as long as this composable stays in
    // composition.
    val passageQuestion = remember {
        uiState.testData.passageQuestion
    }

    // Only the first passage's `currentQuestions` seeds the pager's starting page; with no
    // passages the pager starts at page 0.
    val passage = uiState.testData.passages.firstOrNull()

    val pagerState = rememberPagerState(
        initialPage = passage?.currentQuestions ?: 0,
        pageCount = {
            passageQuestion.size
        },
    )

    val scope = rememberCoroutineScope()
    val showPassageSheet = remember { mutableStateOf(false) }

    // Recomputed only when the current page changes: it picks the passage whose id equals the
    // current question's `masterId`, or null if none matches.
    val currentPassage = remember(key1 = pagerState.currentPage) {
        uiState.testData.passages.firstOrNull { it.id == passageQuestion[pagerState.currentPage].masterId }
    }

    // A plain list rather than Compose state, so adding to it never triggers recomposition; it
    // records each `masterId` whose passage has already been auto-expanded.
    val autoExpandedMasterId = remember { ArrayList<String>() }

    // Holds the id of the one question whose passage should appear expanded; `MidLayout` compares
    // every page's `quesId` against it.
    val expandPassageQuesId = remember { mutableStateOf("") }

    // Keyed on `pagerState`, so this starts once; `snapshotFlow` emits the current page at start
    // and again on each change. Example: pages 0 and 1 share master A, page 2 has master B.
    // Showing page 0 adds A and sets the id to q0. Page 1 leaves the id at q0, so its passage is
    // collapsed. Page 2 adds B and sets q2. Returning to page 0 keeps q2, so page 0's passage is
    // now collapsed.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                if (page < uiState.testData.passageQuestion.size) {
                    val question = uiState.testData.passageQuestion[page]
                    // Reports the shown question; the view model marks it seen and tracks its passage.
                    onEvent(DrillEvent.OnPassageQuesSeen(page))
                    // A passage is expanded automatically only the first time one of its questions is shown
                    if (question.masterId !in autoExpandedMasterId) {
                        autoExpandedMasterId.add(question.masterId)
                        expandPassageQuesId.value = question.quesId
                    }
                } else {
                    // A page past the end of the list clears the expanded id, so no page matches
                    // it.
                    expandPassageQuesId.value = ""
                }
            }
    }

    val showTimeOut = remember { mutableStateOf(false) }
    // Only `QuizTimeOut` opens the timeout dialog; any other one-off event is ignored here.
    ObserveAsEvents(oneOffEvent) {
        if (it == DrillMainOneOffEvent.QuizTimeOut) {
            showTimeOut.value = true
        }
    }

    DrillTimeOutDialog(
        showState = showTimeOut,
        text = "Question attempt Time is Over, Submit Drill!",
        onClick = { onEvent(DrillEvent.OnCompletedSection(DrillSection.PassageQuiz)) }
    )

    // The sheet exists only while the current page's question has a matching passage, and it shows
    // that passage.
    currentPassage?.let {
        BottomSheetLayout(
            openBottomSheet = showPassageSheet,
            skipPartiallyExpanded = true,
            content = {
                PassageSheet(currentPassage)
            })
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopLayout(
            uiState = uiState, onEvent = onEvent, pagerState = pagerState
        )

        Divider(color = dividerColor)

        MidLayout(
            uiState = uiState,
            onEvent = onEvent,
            pagerState = pagerState,
            expandPassageQuesId = expandPassageQuesId,
        )

        // With a single question both flags are true, so `BottomLayout` disables both Prev and
        // Next.
        val isFirstPage = pagerState.currentPage == 0
        val isLastPage = pagerState.currentPage == passageQuestion.size - 1

        // `animateScrollToPage` suspends, so it runs in the remembered scope. On the last page
        // nothing scrolls, and the passage section is reported complete instead.
        val handleNextPage: () -> Unit = {
            if (pagerState.currentPage < passageQuestion.size - 1) {
                scope.launch {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            } else {
                onEvent(DrillEvent.OnCompletedSection(DrillSection.PassageQuiz))
            }
        }

        // On the first page this does nothing.
        val handlePreviousPage: () -> Unit = {
            if (pagerState.currentPage > 0) {
                scope.launch {
                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                }
            }
        }

        BottomLayout(
            isFirstPage = isFirstPage, isLastPage = isLastPage, onNext = handleNextPage,
            onPrev = handlePreviousPage
        )
    }
}

/**
 * Header area. It owns the submit confirmation dialog and the report sheet, and turns their
 * results into `DrillEvent`s.
 */
@Composable
private fun TopLayout(
    modifier: Modifier = Modifier,
    uiState: LiteDrillQuizUiState,
    pagerState: PagerState,
    onEvent: (DrillEvent) -> Unit,
) {
    // Shows 0 until `timeFlow` first emits; each value is formatted by `Utils.longFormatTime`.
    val time by uiState.timeFlow.collectAsState(0L)
    val showSubmitDialog = remember { mutableStateOf(false) }
    val reportSheetStatus = remember { mutableStateOf(false) }

    BottomSheetLayout(
        openBottomSheet = reportSheetStatus,
        containerColor = MaterialTheme.colors.newBackground,
        content = {
            DoubtSheet { msg ->
                val question = uiState.getPassageQuesByIndex(pagerState.currentPage)
                onEvent(DrillEvent.ReportQuestion(question.quesId, question.masterId, msg, true))
                reportSheetStatus.value = false
            }
        })

    // Cancelling sends `ResumeQuiz`, which pairs with the `PauseQuiz` sent when Submit opened the
    // dialog. Confirming completes the section.
    GeneralConfirmationDialog(
        dialogState = showSubmitDialog,
        description = "Do you really want to submit the drill?",
        onCancelClick = { onEvent(DrillEvent.ResumeQuiz()) },
        onConfirmation = { onEvent(DrillEvent.OnCompletedSection(DrillSection.PassageQuiz)) },
    )

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = quarterGeneralPadding)
        ) {
            IconButton(onClick = { onEvent(DrillEvent.OnBack) }) {
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterStart),
                    tint = MaterialTheme.colors.onBackground
                )
            }

            Text(
                "Passage Quiz",
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.h2
            )

            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = halfGeneralPadding)
                    .clip(MaterialTheme.shapes.roundedCorner)
                    .clickableSingle {
                        // The dialog opens and the pause event is sent in the same click.
                        showSubmitDialog.value = true
                        onEvent(DrillEvent.PauseQuiz())
                    }
            ) {
                Box(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.roundedCorner)
                        .background(Color.White)
                        .padding(horizontal = halfGeneralPadding, vertical = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "Submit",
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
                .fillMaxWidth()
        ) {
            // The icon shows play while `pauseDialogState` is true and paused otherwise; a click
            // sends `PauseQuiz(true)`.
            IconTextButton(
                modifier = Modifier.align(Alignment.Center),
                padding = PaddingValues(4.dp),
                leadingIcon = if (uiState.pauseDialogState) R.drawable.ic_play else R.drawable.ic_paused,
                text = Utils.longFormatTime(time),
                iconSize = 18.dp,
                textStyle = MaterialTheme.typography.h4.copy(letterSpacing = 0.7.sp),
                color = Color.Unspecified,
                iconColor = MaterialTheme.colors.onBackground,
                onClick = { onEvent(DrillEvent.PauseQuiz(true)) },
            )

            // Opens the report sheet above.
            IconButton(
                onClick = { reportSheetStatus.value = true },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(24.dp)
            ) {
                Icon(Icons.Outlined.Info, contentDescription = null)
            }
        }

        Spacer(modifier = Modifier.height(quarterGeneralPadding))
    }
}

/**
 * Declared on `ColumnScope` so `weight(1f)` makes this block fill the height left between the
 * header and the footer.
 */
@Composable
private fun ColumnScope.MidLayout(
    modifier: Modifier = Modifier,
    uiState: LiteDrillQuizUiState,
    pagerState: PagerState,
    expandPassageQuesId: MutableState<String>,
    onEvent: (DrillEvent) -> Unit,
) {
    Column(modifier = modifier.weight(1f)) {
        Spacer(modifier = Modifier.height(halfGeneralPadding))

        // The index strip receives the current page and the question list read fresh from
        // `uiState`.
        ItemIndexLayout(pagerState.currentPage, uiState.testData.passageQuestion)

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f)
        ) { page ->
            val question = uiState.getPassageQuesByIndex(page)
            val passage = uiState.testData.passages.firstOrNull { it.id == question.masterId }
            // Remembered per page composition with a start value of true; the effect below
            // corrects it once it runs.
            val isExpanded = remember { mutableStateOf(true) }

            // Re-runs whenever the shared id changes, leaving only the page whose `quesId` equals
            // it expanded.
            LaunchedEffect(expandPassageQuesId.value) {
                isExpanded.value = expandPassageQuesId.value == question.quesId
            }

            QuesLayout(
                modifier = Modifier.fillMaxSize(),
                ques = question,
                showAnswer = false,
                content = {
                    if (passage != null && isExpanded.value) {
                        PassageSheet(passage)
                    }
                },
                onOptionClick = {
                    onEvent(DrillEvent.PassageAnswerSelected(question.quesId, it))
                }
            )
        }
    }
}

/**
 * Footer row with Prev on the left, the watermark in the middle and Next on the right; the two
 * flags disable Prev on the first page and Next on the last.
 */
@Composable
private fun BottomLayout(
    modifier: Modifier = Modifier,
    isFirstPage: Boolean = false,
    isLastPage: Boolean = false,
    onNext: () -> Unit,
    onPrev: () -> Unit,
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
                enabled = !isFirstPage,
                leadingIcon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                text = "Prev",
                color = MaterialTheme.colors.onBackground,
                onClick = { onPrev() },
            )

            SmartkeedaWaterMark()

            IconTextButton(
                enabled = !isLastPage,
                trailingIcon = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                text = "Next",
                color = MaterialTheme.colors.onBackground,
                onClick = { onNext() },
            )
        }
    }
}

/**
 * Renders the screen with a default state, an event flow that never emits and an event handler
 * that ignores every event.
 */
@Preview
@Composable
private fun PassageQuizScreenPreview() {
    SmartReadTheme {
        LitePassageQuizLayout(
            uiState = LiteDrillQuizUiState(),
            oneOffEvent = emptyFlow(),
            onEvent = {}
        )
    }
}
