/*
 * Renders the step-by-step solution review for a finished drill: one pager page per question, with
 * a top bar, Previous/Next controls, an explanation bottom sheet, a doubt-report sheet, a feedback
 * dialog and an achievement overlay. SolutionScreen collects the view model's SolutionUiState and
 * passes it down, with a single onEvent callback that every child uses to report user actions. The
 * pager's PagerState is shared by everything: the top bar counter, the Previous/Next buttons, the
 * explanation sheet's content and the doubt submission all read its current page. Local Compose
 * state drives which sheets and dialogs are open. One-off events from the view model open the
 * feedback dialog and queue achievements.
 */
package com.quararo.speed_drills.presentation.ui.solution

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import com.quararo.speed_drills.domain.entities.Achievement
import com.quararo.speed_drills.R
import com.quararo.speed_drills.presentation.component.DoubtSheet
import com.quararo.speed_drills.presentation.component.FeedbackSubmittedDialog
import com.quararo.speed_drills.presentation.component.ParseHtmlArray
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.quararo.speed_drills.presentation.theme.topBarHeight
import com.quararo.speed_drills.presentation.ui.achievement.OnAchievementCompletedBottomLayout
import com.quararo.speed_drills.presentation.viewModel.ResultViewModel
import com.quararo.speed_drills.utils.QuizType
import com.valrobex.material3ui.BottomSheetLayout

import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.M2BottomSheetLayout
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.PalletFloatingActionButton
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import smk.smartkeeda.ui.component.StatusErrorDialog
import smk.smartkeeda.ui.component.StatusLoadingDialog
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.debug.DevicePreviews
import smk.smartkeeda.ui.debug.FontScalePreviews
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.colorThemeRed

@Composable
fun SolutionScreen(appState: SpeedDrillsAppState, viewModel: ResultViewModel) {
    // The state is collected only while the lifecycle is at least STARTED, so updates stop
    // arriving while the screen is in the background.
    val state: SolutionUiState = viewModel.solutionUiState.collectAsStateWithLifecycle().value
    val oneOffEventFlow = viewModel.solutionOneOffEvent
    // The callback is remembered per appState and viewModel pair, so children get a stable lambda
    // across recompositions and only rebuild it when either object changes.
    val onEvent =
        remember(appState, viewModel) {
            { it: SolutionUiEvent ->
                if (it is SolutionUiEvent.NavigateUp) {
                    // Back navigation is handled here and never reaches the view model; all other
                    // events are forwarded to it unchanged.
                    appState.navigateUp()
                } else {
                    viewModel.addSolutionEvent(it)
                }
            }
        }

    MainContent(state, oneOffEventFlow, onEvent)
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun MainContent(
    uiState: SolutionUiState,
    oneOffEventFlow: Flow<SolutionOneOffEvent>,
    onEvent: (SolutionUiEvent) -> Unit
) {
    // With no solutions nothing is composed at all, so none of the state below is created until
    // the list has at least one entry.
    if (uiState.solutionList.isEmpty()) return

    // Every index used below, such as currentPage or currentPage ± 1, is treated as a position in
    // solutionList.
    val pageState = rememberPagerState { uiState.solutionList.size }
    val scope = rememberCoroutineScope()
    // A snapshot list, so adding achievements from an event or clearing them on dismiss recomposes
    // the overlay at the bottom of this function.
    val achievementList = remember { mutableStateListOf<Achievement>() }

    val isFeedbackBoxOpen = remember { mutableStateOf(false) }
    val isDoubtSheetOpen = remember { mutableStateOf(false) }

    // Closes the doubt sheet once doubtStatus is back to Idle, whether the submission finished or
    // was reset, so the sheet does not stay open after submitting.
    LaunchedEffect(uiState.doubtStatus) {
        if (uiState.doubtStatus is Status.Idle) {
            isDoubtSheetOpen.value = false
        }
    }

    // Keyed on Unit, so the jump to the question the user opened runs once when this content
    // enters composition and not on later state changes.
    LaunchedEffect(Unit) {
        pageState.scrollToPage(uiState.currentQuesIndex)
    }

    // NavigateToSolutionDetails is ignored on this screen; only achievements and the feedback
    // confirmation change local state.
    ObserveAsEvents(flow = oneOffEventFlow) { event ->
        when (event) {
            is SolutionOneOffEvent.AchievementCompleted -> {
                achievementList.addAll(event.items)
            }

            SolutionOneOffEvent.FeedbackSubmitted -> {
                isFeedbackBoxOpen.value = true
            }

            is SolutionOneOffEvent.NavigateToSolutionDetails -> {
            }
        }
    }

    // Both dialogs read the same doubtStatus, so the loading and error states of a doubt
    // submission are shown without extra local flags.
    StatusLoadingDialog(uiState.doubtStatus)

    StatusErrorDialog(uiState.doubtStatus)

    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // The delegate unwraps the derived value into a MutableState<Boolean> that starts false; it is
    // passed to each ExplanationLayout and from there to ParseHtmlArray as onDrag.
    val isExplanationVisible by
        remember {
            derivedStateOf {
                mutableStateOf(false)
            }
        }

    // skipHalfExpanded means the explanation sheet only moves between Hidden and fully Expanded.
    val bottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

    // The effect restarts on each page change, and snapshotFlow emits the current page first, so
    // the explanation sheet is hidden every time the user moves to another question.
    LaunchedEffect(pageState.currentPage) {
        snapshotFlow { pageState.currentPage }.collect {
            scope.launch {
                bottomSheetState.hide()
            }
        }
    }

    // Each time the sheet becomes visible, the question id of the page showing at that moment is
    // reported. For example, opening the sheet on page 3 sends OnExplanationView with the id of
    // solutionList entry 3.
    LaunchedEffect(bottomSheetState.isVisible) {
        if (bottomSheetState.isVisible && uiState.solutionList.isNotEmpty()) {
            onEvent.invoke(
                SolutionUiEvent.OnExplanationView(
                    uiState.getQuestionDetails(pageState.currentPage).questionId
                )
            )
        }
    }

    // The dialog is shown through the isFeedbackBoxOpen flag, which the FeedbackSubmitted event
    // sets; its trailing callback asks the view model to check for a feedback achievement.
    FeedbackSubmittedDialog(
        status = isFeedbackBoxOpen
    ) {
        onEvent.invoke(SolutionUiEvent.CheckFeedbackAchievement)
    }

    BottomSheetLayout(
        openBottomSheet = isDoubtSheetOpen,
        content = {
            DoubtSheet {
                // The doubt is tied to the page index at submit time, not to a question id; the
                // view model has to map the index back to a question.
                onEvent.invoke(SolutionUiEvent.OnSubmitDoubt(pageState.currentPage, it))
            }
        }
    )

    Box(
        modifier =
        Modifier
            .fillMaxSize()
    ) {
        // Status bar padding is applied to the whole column, so the top bar starts below the
        // status bar while the bottom controls handle the navigation bar themselves.
        Column(
            modifier =
            Modifier
                .statusBarsPadding()
                .fillMaxSize()
        ) {
            // Given weight 1f, the sheet layout takes all height left over after the divider and
            // the bottom navigation row.
            M2BottomSheetLayout(
                modifier = Modifier.weight(1f),
                sheetState = bottomSheetState,
                sheetContent = {
                    if (uiState.solutionList.isNotEmpty()) {
                        // The sheet content cross-fades to the explanation of the new page when
                        // the current page changes, instead of switching abruptly.
                        Crossfade(
                            targetState = pageState.currentPage
                        ) { page ->
                            ExplanationLayout(
                                Modifier.fillMaxWidth(),
                                isExplanationVisible,
                                uiState.getQuestionDetails(page).explanation
                            )
                        }
                    }
                }
            ) {
                // shouldShowSkipForHindi is read from the current page's question, so the language
                // toggle is enabled or disabled per question as the user pages.
                TopBar(
                    isDoubtSheetOpen = isDoubtSheetOpen,
                    labelOfQuiz = uiState.quizType.displayValue,
                    quizType = uiState.quizType,
                    totalQuestions = uiState.solutionList.size,
                    currentIndex = pageState.currentPage,
                    shouldShowSkipForHindi = uiState.getQuestionDetails(pageState.currentPage).isAvailableInHindi(),
                    onEvent = onEvent
                )

                MidContent(
                    modifier = Modifier.weight(1f),
                    uiState = uiState,
                    bottomSheetState = bottomSheetState,
                    pageState = pageState,
                    drawerState = drawerState
                )
            }

            Divider(
                color = MaterialTheme.colors.surface
            )

            val isPreviousDisable = pageState.currentPage == 0

            // Next is disabled on the last page. For example, with 10 solutions, page 9 gives 10
            // == 9 + 1.
            val isNextDisable = uiState.solutionList.size == pageState.currentPage + 1

            // The buttons send currentPage ± 1 with no clamping; the disabled flags above are what
            // keep the index inside the list.
            BottomContent(
                isPreviousDisable = isPreviousDisable,
                isNextDisable = isNextDisable,
                onPreviousClick = {
                    updateCurrentPage(
                        scope,
                        pageState,
                        pageState.currentPage - 1,
                        animate = true
                    )
                },
                onNextClick = {
                    updateCurrentPage(
                        scope,
                        pageState,
                        pageState.currentPage + 1,
                        animate = true
                    )
                }
            )
        }

        // Composed last in the Box, the overlay is drawn above the whole column at the bottom; its
        // dismiss callback empties the list, which removes it.
        if (achievementList.isNotEmpty()) {
            OnAchievementCompletedBottomLayout(
                Modifier
                    .align(Alignment.BottomCenter),
                achievementList
            ) {
                achievementList.clear()
            }
        }
    }
}

/**
 * Starts the scroll in the given scope and returns at once, so callers can use it from plain click
 * handlers. animate picks a smooth scroll over an instant jump.
 */
internal fun updateCurrentPage(
    scope: CoroutineScope,
    pageState: PagerState,
    index: Int,
    animate: Boolean = false
) {
    if (animate) {
        scope.launch {
            pageState.animateScrollToPage(index)
        }
    } else {
        scope.launch {
            pageState.scrollToPage(index)
        }
    }
}

/**
 * Draws the screen header: a back button, a title and the question counter row with the report and
 * language actions.
 */
@Composable
internal fun TopBar(
    isDoubtSheetOpen: MutableState<Boolean>,
    labelOfQuiz: String,
    quizType: QuizType,
    totalQuestions: Int,
    currentIndex: Int,
    shouldShowSkipForHindi: Boolean,
    onEvent: (SolutionUiEvent) -> Unit
) {
    Column(
        modifier = Modifier,
    ) {
        Box(
            modifier =
            Modifier
                .fillMaxWidth()
                .height(topBarHeight)
                .padding(horizontal = halfGeneralPadding),
            contentAlignment = Alignment.Center
        ) {
            // The back icon is pinned to the start edge while the Box centres the title, so the
            // title stays centred whatever its length.
            BackIcon(
                modifier =
                Modifier
                    .align(Alignment.CenterStart),
                onClick = {
                    onEvent.invoke(SolutionUiEvent.NavigateUp)
                }
            )

            // SoloDrill always shows the fixed title "Solution" at 20sp, while MarathonDrill shows
            // labelOfQuiz in the h2 style's own size.
            when (quizType) {
                QuizType.SoloDrill -> {
                    Text(
                        text = "Solution",
                        color = primaryTextColor,
                        fontSize = 20.sp,
                        style = MaterialTheme.typography.h2
                    )
                }

                QuizType.MarathonDrill -> {
                    Text(
                        text = labelOfQuiz,
                        color = primaryTextColor,
                        style = MaterialTheme.typography.h2
                    )
                }
            }
        }

        // currentIndex is zero-based, so it is shifted by one for display. For example, page 0 of
        // 10 shows as 1/10.
        SecondaryTopBar(
            modifier = Modifier.padding(
                start = generalPadding,
                end = generalPadding,
                bottom = quarterGeneralPadding
            ),
            currentQuestion = currentIndex + 1,
            totalQuestions = totalQuestions,
            isLanguageToggleEnabled = shouldShowSkipForHindi,
            onReportClick = {
                isDoubtSheetOpen.value = true
            },
            onLanguageClick = {
                onEvent.invoke(SolutionUiEvent.OnLangToggle)
            }
        )

        Divider(
            color = MaterialTheme.colors.surface
        )
    }
}

/**
 * Draws a single row with the "Ques - current/total" label on the left and two round icon buttons
 * pushed to the right by a weighted spacer.
 */
@Composable
fun SecondaryTopBar(
    modifier: Modifier = Modifier,
    currentQuestion: Int,
    totalQuestions: Int,
    isLanguageToggleEnabled: Boolean,
    onReportClick: () -> Unit,
    onLanguageClick: () -> Unit
) {
    Row(
        modifier =
        modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = "Ques - ",
            style = MaterialTheme.typography.body1
        )

        Text(
            text = "$currentQuestion/$totalQuestions",
            style = MaterialTheme.typography.body1
        )

        // The weighted spacer takes all free width, pushing both icons to the end of the row.
        Spacer(
            modifier =
            Modifier
                .weight(1f)
        )

        // The icon is clipped to a circle before clickable, so the touch ripple is round; the
        // padding after clickable lies inside the touch area and enlarges it around the icon.
        Icon(
            painter = painterResource(R.drawable.ic_circular_question),
            contentDescription = null,
            modifier =
            Modifier
                .clip(
                    RoundedCornerShape(50)
                )
                .clickable {
                    onReportClick.invoke()
                }
                .padding(4.dp),
            tint = MaterialTheme.colors.onBackground
        )

        Spacer(
            modifier =
            Modifier
                .width(halfGeneralPadding)
        )

        // While disabled, the language icon ignores taps and is tinted grey instead of the theme
        // red, which shows that the question has no Hindi version.
        Icon(
            painter = painterResource(smk.smartkeeda.ui.R.drawable.ic_language_new),
            contentDescription = null,
            modifier =
            Modifier
                .clip(
                    RoundedCornerShape(50)
                )
                .clickable(
                    enabled = isLanguageToggleEnabled,
                    onClick = {
                        onLanguageClick.invoke()
                    }
                )
                .padding(4.dp),
            tint =
            if (isLanguageToggleEnabled) {
                colorThemeRed
            } else {
                Color(0xFF979797)
            }
        )
    }
}

/**
 * Draws two equal-width summary cards. The first always shows the user's time. The second depends
 * on quizType: SoloDrill shows the percentage from the uiState parameter, and any other type shows
 * the average time.
 */
@Composable
internal fun TopContent(
    quizType: QuizType,
    timeTakenInMillis: Long,
    uiState: Double?,
    averageTimeTaken: Long?
) {
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(top = generalPadding),
        horizontalArrangement = Arrangement.spacedBy(generalPadding, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        TopContentCard(
            modifier = Modifier.weight(1f),
            "Your Time",
            Utils.longFormatTime(timeTakenInMillis),
            R.raw.ic_chronometer
        )
        if (quizType == QuizType.SoloDrill) {
            // The uiState value is treated as a percentage with two decimals, and null becomes 0.
            // For example, 66.666 becomes "66.67 %" and null becomes "0.00 %".
            val text = "${String.format("%.2f", uiState?.toFloat() ?: 0f)} %"
            TopContentCard(
                modifier = Modifier.weight(1f),
                "Correctly Attempted",
                buildAverageString("by ", text)
            )
        } else {
            TopContentCard(
                modifier = Modifier.weight(1f),
                "Average Time Taken",
                buildAverageString("", Utils.longFormatTime(averageTimeTaken ?: 0L))
            )
        }
    }
}

/**
 * Builds a two-part label: the prefix in the secondary colour at normal weight, followed by the
 * value in white. For example, ("by ", "66.67 %") shows "by " dimmed and then the percentage.
 */
private fun buildAverageString(prefix: String, timeTaken: String) =
    buildAnnotatedString {
        withStyle(style = SpanStyle(color = secondaryTextColor, fontWeight = FontWeight.Normal)) {
            append(prefix)
        }
        withStyle(style = SpanStyle(color = Color.White)) {
            append(timeTaken)
        }
    }

/**
 * The overload without an icon, used for the styled AnnotatedString values; it uses the smaller
 * halfGeneralPadding gap between children.
 */
@Composable
private fun TopContentCard(
    modifier: Modifier = Modifier,
    label: String,
    timeTaken: AnnotatedString
) {
    Row(
        modifier =
        modifier
            .background(
                MaterialTheme.colors.surface,
                shape = MaterialTheme.shapes.medium
            )
            .padding(vertical = halfGeneralPadding),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier =
            Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = label,
                color = secondaryTextColor,
                fontSize = scaledSp(12),
                style = MaterialTheme.typography.subtitle2
            )

            Spacer(modifier = Modifier.height(quarterGeneralPadding))

            Text(
                text = timeTaken,
                fontSize = scaledSp(14),
                style = MaterialTheme.typography.body1
            )
        }
    }
}

/**
 * The overload with an icon: icon is a resource id drawn at 32dp beside the label, and the plain
 * String value is shown under it.
 */
@Composable
private fun TopContentCard(
    modifier: Modifier = Modifier,
    label: String,
    timeTaken: String,
    icon: Int
) {
    Row(
        modifier =
        modifier
            .background(
                MaterialTheme.colors.surface,
                shape = MaterialTheme.shapes.medium
            )
            .padding(vertical = halfGeneralPadding),
        horizontalArrangement = Arrangement.spacedBy(generalPadding, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier =
            Modifier
                .size(32.dp)
        )

        Column(
            modifier =
            Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = label,
                color = secondaryTextColor,
                fontSize = scaledSp(12),
                style = MaterialTheme.typography.subtitle2
            )

            Spacer(modifier = Modifier.height(quarterGeneralPadding))

            Text(
                text = timeTaken,
                fontSize = scaledSp(14),
                style = MaterialTheme.typography.body1
            )
        }
    }
}

/**
 * Hosts the question pager and a floating palette button over it. It also records which master ids
 * have already had their summary expanded automatically.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun MidContent(
    modifier: Modifier,
    uiState: SolutionUiState,
    bottomSheetState: ModalBottomSheetState,
    pageState: PagerState,
    drawerState: DrawerState
) {
    val scope = rememberCoroutineScope()
    // A plain remembered set, not snapshot state, so adding ids never triggers recomposition; it
    // lasts as long as this composable stays in composition.
    val autoSummaryMasterIds = remember { mutableSetOf<String>() }
    val autoSummaryExpandId = remember { mutableStateOf<String?>(null) }

    // Auto-expands the summary once for each master id shown
    LaunchedEffect(pageState.currentPage) {
        snapshotFlow {
            pageState.currentPage
        }.collect { page ->
            val masterId = uiState.getQuestionDetails(page).masterId
            // add returns true only the first time an id is seen. For example, if pages 0 and 1
            // share master A and page 2 has B, visiting 0 sets A, visiting 1 changes nothing,
            // visiting 2 sets B, and returning to 0 leaves B set.
            if (autoSummaryMasterIds.add(masterId)) {
                autoSummaryExpandId.value = masterId
            }
        }
    }

    Box(modifier = modifier) {
        HorizontalPager(
            state = pageState
        ) {
            Column(
                modifier = Modifier
            ) {
                // MidContentPagerPage is given the shared state and returns a function, which is
                // invoked with the pager's scope as receiver and the page index.
                MidContentPagerPage(uiState, Modifier, pageState, autoSummaryExpandId, scope, bottomSheetState)(this@HorizontalPager, it)
            }
        }

        // The extra bottom padding of topBarHeight lifts the button clear of the bottom area, and
        // zIndex 5 draws it above the pager pages.
        PalletFloatingActionButton(
            modifier =
            Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = halfGeneralPadding,
                    bottom = topBarHeight + halfGeneralPadding
                )
                .zIndex(5f),
            scope = scope,
            drawerState = drawerState
        )
    }
}

/**
 * Calls onUp on a tap of the button or on an upward drag anywhere across the full-width box.
 */
@Composable
internal fun ExplanationButton(onUp: () -> Unit) {
    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                detectDragGestures(
                    onDrag = { change, dragAmount ->
                        // An upward drag opens the explanation
                        if (dragAmount.y < 0) {
                            onUp.invoke()
                        }
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        TextButton(
            onClick = {
                onUp.invoke()
            }
        ) {
            Text(text = "Explanation")
        }
    }
}

@Composable
internal fun ExplanationLayout(modifier: Modifier = Modifier, isExplanationVisible: MutableState<Boolean>, explanation: ArrayList<String>) {
    val scrollState = rememberScrollState()
    // verticalScroll comes before background and padding, so the surface colour and the side and
    // bottom padding scroll together with the text.
    Column(
        modifier =
        modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = generalPadding)
            .padding(bottom = generalPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Explanation",
            color = Color.White,
            style =
            MaterialTheme.typography.h2
        )

        Spacer(modifier = Modifier.height(quarterGeneralPadding))
        ParseHtmlArray(
            htmlArray = explanation,
            onDrag = isExplanationVisible,
            isEnabled = true
        )
    }
}

/**
 * Draws the bottom navigation row, with Previous on the left, the watermark in the centre and Next
 * on the right.
 */
@Composable
private fun BottomContent(
    isPreviousDisable: Boolean,
    isNextDisable: Boolean,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit
) {
    // navigationBarsPadding is applied before height, so the fixed row height sits above the
    // system navigation bar and is not reduced by it.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colors.background
            )
            .navigationBarsPadding()
            .height(topBarHeight)
            .padding(horizontal = halfGeneralPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The enabled flag is the negated disable flag, so on the first page Previous cannot be
        // tapped and never sends an index of -1.
        IconTextButton(
            enabled = isPreviousDisable.not(),
            leadingIcon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            text = "Previous",
            textStyle =
            MaterialTheme.typography.body1.copy(
                fontSize = 15.sp
            ),
            textColor = Color.White,
            onClick = onPreviousClick
        )

        SmartkeedaWaterMark()

        IconTextButton(
            enabled = isNextDisable.not(),
            trailingIcon = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            text = "Next",
            textStyle =
            MaterialTheme.typography.body1.copy(
                fontSize = 15.sp
            ),
            textColor = Color.White,
            onClick = onNextClick
        )
    }
}

/**
 * The preview only applies SpeedDrillsTheme with an empty body, so it renders no screen content.
 */
@DevicePreviews
@FontScalePreviews
@Composable
private fun DefaultScreenPreview() {
    SpeedDrillsTheme {
    }
}
