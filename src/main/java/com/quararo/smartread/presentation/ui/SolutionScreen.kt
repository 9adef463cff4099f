/*
 * Renders the solution review for a reading drill. The root composable collects DrillViewModel's
 * ui state and requests the solution once while the status is Idle. It sends back navigation to
 * the app state and passes every other event to the view model. SmartReadSolutionScreen owns the
 * pager, drawer and passage-expansion state and hands them down. MidContent shows the current
 * page's passage summary above a HorizontalPager of SolutionQuesLayout pages, while BottomContent
 * and the drawer move the pager. Each page shows the question, a skill card, colour-coded options
 * with the share of users who picked each, and the explanation.
 */
package com.quararo.smartread.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Text
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.domain.entities.PassageModel
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.drill.DrillEvent
import com.quararo.smartread.presentation.ui.drill.DrillUiState
import com.quararo.smartread.presentation.ui.drill.DrillViewModel
import com.quararo.smartread.utils.SmartReadTypeEnum
import kotlinx.coroutines.launch
import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.clickableBlue
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.correctColor
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.topBarHeight

/**
 * Connects the view model to the stateless screen and decides which events go to navigation
 * instead of the view model.
 */
@Composable
fun SolutionScreenRoot(
    appState: SmartReadAppState,
    viewModel: DrillViewModel,
    args: SolutionScreenArgs,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so the
    // screen reacts to state changes only while it is visible.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, the effect runs once when this composable enters composition, not on every
    // recomposition. The Idle check skips the request whenever the view model already holds any
    // other status, such as when the screen is re-entered with the same view model.
    LaunchedEffect(key1 = Unit) {
        if (uiState.mainStatus == Status.Idle)
            viewModel.onEvent(DrillEvent.LoadSolution(args))
    }

    // The retry callback below sends LoadSolution(null), and this handler swaps in the screen's
    // own args, so a retry reloads the same solution. OnBack never reaches the view model.
    SmartReadSolutionScreen(uiState = uiState) { drillEvent ->
        when (drillEvent) {
            DrillEvent.OnBack -> appState.navigateUp()
            is DrillEvent.LoadSolution -> viewModel.onEvent(DrillEvent.LoadSolution(args))
            else -> viewModel.onEvent(drillEvent)
        }
    }
}

/**
 * Stateless screen: what it shows comes from uiState and user actions leave through onEvent.
 * Paging and opening or closing the drawer are the exception, handled here with local state.
 */
@Composable
fun SmartReadSolutionScreen(
    uiState: DrillUiState,
    onEvent: (DrillEvent) -> Unit,
) {
    // The page count is a lambda read on demand, so the pager follows entireQues as it changes
    // from empty to the loaded list without being recreated.
    val pagerState: PagerState = rememberPagerState(pageCount = { uiState.entireQues.size })
    val coroutineScope = rememberCoroutineScope()
    // Starts closed; with gestures disabled below, a swipe on the screen cannot open it.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // Held at screen level and passed down, so every page reads and flips the same flag.
    val summaryExpandState = remember { mutableStateOf(false) }

    QuesStateDrawer(
        drawerState = drawerState,
        gesturesEnabled = false,
        drawerContent = {
            DrawerContent(
                modifier = Modifier.systemBarsPadding(),
                questions = uiState.entireQues,
                showResult = false,
                currentIndex = pagerState.currentPage,
                onQuestionClick = { index ->
                    coroutineScope.launch {
                        // close() suspends until the drawer finishes closing, so the page jump
                        // happens after the drawer is gone; scrollToPage jumps without animation.
                        drawerState.close()
                        pagerState.scrollToPage(index)
                    }
                },
                onClose = {
                    coroutineScope.launch {
                        drawerState.close()
                    }
                }
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TopAppBar(
                    state = uiState,
                    onEvent = onEvent
                )
                Divider(color = dividerColor)

                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // CrossFadeLayout switches its content on mainStatus; its retry callback sends
                    // LoadSolution(null), which the root replaces with its args.
                    CrossFadeLayout(
                        modifier = Modifier.fillMaxSize(),
                        status = uiState.mainStatus,
                        onRetryClick = { onEvent(DrillEvent.LoadSolution(null)) }
                    ) {
                        MidContent(
                            modifier = Modifier.fillMaxSize(),
                            state = uiState,
                            pagerState = pagerState,
                            summaryExpandState = summaryExpandState
                        )
                    }
                }

                // The navigation bar slides in only once the load succeeds, so Prev and Next are
                // not shown while loading or after an error.
                AnimatedVisibility(
                    visible = uiState.mainStatus is Status.Success,
                    enter = expandVertically(),
                    exit = shrinkVertically()
                ) {
                    // With five questions lastIndex is 4: on page 0 Prev is off, and on page 4
                    // Next is off. Each click animates exactly one page from the page that is
                    // current at click time.
                    BottomContent(
                        nextEnabled = pagerState.currentPage < uiState.entireQues.lastIndex,
                        prevEnabled = pagerState.currentPage > 0,
                        onPrevClick = {
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage - 1)
                            }
                        },
                        onNextClick = {
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        }
                    )
                }
            }
        }
    )
}

/**
 * Header strip above the pager: a toggle that expands the current passage's summary, plus the
 * mastery time placed at the end when there is one.
 */
@Composable
private fun SummaryLayout(
    modifier: Modifier = Modifier,
    passage: PassageModel?,
    time: String?,
    type: SmartReadTypeEnum,
    expandState: MutableState<Boolean>,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = halfGeneralPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Toggle is offered only when the passage has a summary
            AnimatedVisibility(visible = !passage?.summary.isNullOrEmpty()) {
                Row(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.roundedCorner)
                        .clickable { expandState.value = !expandState.value }
                        .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "Passage", color = clickableBlue)
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                }
            }

            // The weighted Spacer takes all free width and pushes the time to the end. With no
            // time, the centred arrangement keeps the toggle in the middle.
            if (time != null) {
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = time,
                    color = primaryTextColor,
                    style = MaterialTheme.typography.h4
                )
            }
        }

        // Visibility needs the flag and a non-null passage; it does not check the summary text
        // itself.
        AnimatedVisibility(
            visible = expandState.value && passage != null,
            modifier = Modifier.fillMaxWidth(),
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // passage is checked again because the content can still compose during the exit
            // animation after passage has become null.
            passage?.let {
                ParseHtml(
                    modifier = Modifier.fillMaxWidth(),
                    data = it.summary
                )
            }
        }
    }
}

/**
 * Bar with the back icon at the start, a centred title, and the drill name under the title when
 * one is set.
 */
@Composable
private fun TopAppBar(
    modifier: Modifier = Modifier,
    state: DrillUiState,
    onEvent: (DrillEvent) -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(end = halfGeneralPadding)
            .height(topBarHeight)
    ) {
        BackIcon(
            modifier = modifier.align(Alignment.CenterStart)
        ) { onEvent(DrillEvent.OnBack) }

        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title uses the larger h2 style when it stands alone, and h4 when the drill-name
            // line is added below it.
            Text(
                text = "Solution Window",
                color = MaterialTheme.colors.onBackground,
                style = if (state.drillName.isEmpty()) MaterialTheme.typography.h2
                else MaterialTheme.typography.h4
            )

            if (state.drillName.isNotEmpty()) {
                Text(
                    text = state.drillName,
                    color = MaterialTheme.colors.secondaryTextColor,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}


/**
 * Scrollable body with the passage summary and time on top, then one pager page per question. The
 * whole column scrolls with one scroll state, so the vertical position is shared by all pages and
 * paging does not reset it.
 */
@Composable
internal fun MidContent(
    modifier: Modifier,
    state: DrillUiState,
    pagerState: PagerState,
    summaryExpandState: MutableState<Boolean>
) {
    val scrollState = rememberScrollState()
    // Holds the passage for the page on screen. It starts null and is filled by the effect below
    // after the first composition.
    val selectedPassage = remember {
        mutableStateOf<PassageModel?>(null)
    }

    // Restarts whenever the current page changes and looks up that page's passage through
    // state.getQuesPassage.
    LaunchedEffect(key1 = pagerState.currentPage) {
        val question = state.entireQues[pagerState.currentPage]
        selectedPassage.value = state.getQuesPassage(question)
    }

    BoxWithConstraints(modifier = modifier) {
        // maxHeight is the visible height of the body, read here outside the scroll modifier that
        // removes the height bound.
        val viewportHeight = maxHeight
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(bottom = generalPadding),
            horizontalAlignment = Alignment.Start,
        ) {

            SummaryLayout(
                passage = selectedPassage.value,
                time = state.displayMasterySolutionTime(),
                type = state.drillType,
                expandState = summaryExpandState
            )

            // Inside verticalScroll the height constraint is unbounded, so fillMaxSize cannot
            // stretch the pager. heightIn gives it at least the viewport height minus two
            // generalPadding, so short pages still fill the body. Every page is built with
            // showSummary false, so each one shows its skill card and no summaries.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .heightIn(min = viewportHeight - generalPadding - generalPadding),
                verticalAlignment = Alignment.Top
            ) { index ->
                SolutionQuesLayout(
                    showSummary = false,
                    ques = state.entireQues[index]
                )
            }
        }
    }
}

/**
 * Solution view for one question, with two modes. When showSummary is false, it shows the skill
 * card and hides the summaries. When true, it hides the skill card and appends summary and
 * summaryHin, each only when not empty.
 */
@Composable
internal fun SolutionQuesLayout(
    modifier: Modifier = Modifier,
    showSummary: Boolean,
    ques: Question
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = halfGeneralPadding, end = halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        // The question HTML is passed isEnabled false, while the options further down pass true.
        ParseHtml(
            modifier = Modifier.fillMaxWidth(),
            data = ques.ques,
            Alignment.CenterHorizontally,
            isEnabled = false
        )

        if (!showSummary) {
            Spacer(modifier = Modifier.height(halfGeneralPadding))
            SkillLayout(ques = ques)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = halfGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.Start
        ) {
            // Options are lettered by list position, but selection compares the option's own index
            // field. correctOptionSelect is true for the option the user picked, whether or not it
            // is right.
            ques.optionList.forEachIndexed { index, option ->

                OptionLayout(
                    options = option,
                    index = index,
                    correctOptionSelect = ques.optSelected == option.index,
                    isCorrect = option.index == OptionIndex.A,
                )
            }
        }

        Spacer(modifier = Modifier.height(halfGeneralPadding))
        Text(
            text = "Explanation",
            color = primaryTextColor,
            style = MaterialTheme.typography.h4,
        )

        ParseHtml(
            modifier = Modifier.fillMaxWidth(),
            data = ques.explanation,
            Alignment.CenterHorizontally
        )

        if (ques.summary.isNotEmpty() && showSummary)
            ParseHtml(
                modifier = Modifier.fillMaxWidth(),
                data = ques.summary,
                Alignment.CenterHorizontally
            )

        if (ques.summaryHin.isNotEmpty() && showSummary)
            ParseHtml(
                modifier = Modifier.fillMaxWidth(),
                data = ques.summaryHin,
                Alignment.CenterHorizontally
            )
    }
}

/**
 * Card of per-question stats: the skill name on top, then status, the user's time, the average
 * time and the level in an evenly spaced row.
 */
@Composable
fun SkillLayout(ques: Question) {
    // The None check comes first, so an unanswered question reads Skipped instead of going through
    // isAnswerCorrect.
    val status = when {
        ques.optSelected == OptionIndex.None -> "Skipped"
        ques.isAnswerCorrect() -> "Correct"
        !ques.isAnswerCorrect() -> "Incorrect"
        else -> ""
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = quarterGeneralPadding),
        backgroundColor = Color(0xfff4edcf)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            skillItemLayout(
                modifier = Modifier.padding(horizontal = halfGeneralPadding),
                label = "Skill Point",
                value = ques.skillName,
                style = MaterialTheme.typography.body1,
                weight = FontWeight.Bold,
            )
            Divider()
            
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                
                skillItemLayout(label = "Status", value = status)

                // Thin separators between the cells; the surface colour at 0.12 alpha keeps them
                // faint.
                VerticalDivider(
                    modifier = Modifier.height(30.dp),
                    color = MaterialTheme.colors.surface.copy(alpha = 0.12f)
                )
                
                // Both times go through Utils.longFormatTime with the same flags, so the user's
                // time and the average print in one format.
                skillItemLayout(
                    label = "Your Current Time",
                    value = Utils.longFormatTime(ques.spentTime, true, true)
                )

                VerticalDivider(
                    modifier = Modifier.height(30.dp),
                    color = MaterialTheme.colors.surface.copy(alpha = 0.12f)
                )
                
                skillItemLayout(
                    label = "Avg Time",
                    value = Utils.longFormatTime(ques.avgTime, true, true)
                )

                VerticalDivider(
                    modifier = Modifier.height(30.dp),
                    color = MaterialTheme.colors.surface.copy(alpha = 0.12f)
                )

                skillItemLayout(label = "Level", value = ques.level)
            }
        }
    }
}

/**
 * One cell with a label over a value. The label is always black, bold and body1, while the value's
 * style, weight and colour can be set per call.
 */
@Composable
private fun skillItemLayout(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    style: TextStyle = MaterialTheme.typography.body1,
    weight: FontWeight = FontWeight.Normal,
    color: Color =
        Color(0xff363535),
) {
    Column(
        modifier = modifier.padding(vertical = quarterGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1
        )
        Text(
            text = value,
            color = color,
            fontWeight = weight,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}

/**
 * One option row made of a letter badge, the option HTML, the pick percentage and a result icon.
 * The border, badge and icon are chosen from the two flags.
 */
@Composable
private fun OptionLayout(
    options: Options,
    index: Int,
    correctOptionSelect: Boolean,
    isCorrect: Boolean,
) {
    val contentColor = MaterialTheme.colors.onBackground
    // Four cases, mirrored by the icon below. Correct and picked gives correctColor with a double
    // tick, and picked only gives colorThemeRed with a cross. Correct only gives correctColor with
    // a green tick. Neither gives null, which falls back to faint white borders, a transparent
    // badge and no icon.
    val color = when {
        isCorrect && correctOptionSelect -> correctColor
        correctOptionSelect -> colorThemeRed
        isCorrect -> correctColor
        else -> null
    }
    // Positions 0 to 4 map to the letters A to E.
    val optionLabel = when (index) {
        0 -> "A"
        1 -> "B"
        2 -> "C"
        3 -> "D"
        4 -> "E"
        else -> "Incorrect"
    }
    val icon = when {
        isCorrect && correctOptionSelect -> R.drawable.ic_double_tick
        correctOptionSelect -> R.drawable.ic_cross
        isCorrect -> R.drawable.green_tick
        else -> null
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = color ?: Color.White.copy(alpha = 0.18f),
                shape = MaterialTheme.shapes.small
            )
            .drawWithCache {
                // Background bar sized by the share of users who picked this option
                onDrawBehind {
                    // Drawn behind the row content, so the text stays on top. selectedBy is read
                    // as a percentage of the row width: at 40 on a 300 px row the bar is 120 px
                    // wide, and at 0 nothing shows.
                    drawRoundRect(
                        color = contentColor.copy(alpha = 0.075f),
                        size = Size(
                            width = (size.width * (options.selectedBy / 100f)),
                            height = size.height
                        ),
                        cornerRadius = CornerRadius(4.dp.toPx()),
                    )
                }
            }
            .padding(horizontal = halfGeneralPadding,
                vertical = halfGeneralPadding),
        horizontalArrangement = Arrangement.spacedBy(
            halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(MaterialTheme.shapes.roundedCorner)
                .border(
                    width = 1.dp, color = color ?: Color.White.copy(
                        alpha = 0.1f
                    ), shape = MaterialTheme.shapes.roundedCorner
                )
                .background(
                    color = color ?: Color.Transparent,
                    shape = MaterialTheme.shapes.roundedCorner
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = optionLabel,
                modifier = Modifier.padding(horizontal = quarterGeneralPadding),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1
            )
        }

        ParseHtml(
            modifier = Modifier.weight(1f),
            data = options.option,
            isEnabled = true
        )

        // Prints the raw selectedBy number with a leading space and a percent sign, so 40 shows as
        // " 40 %".
        Text(
            text = " ${options.selectedBy} %",
            color = primaryTextColor,
            style = MaterialTheme.typography.body1
        )

        // The fixed 24 dp box keeps the icon slot even when icon is null, so rows with and without
        // an icon leave the option text the same width.
        Box(
            modifier = Modifier.size(24.dp)
        ) {

            icon?.let {
                // Tint Unspecified keeps the drawable's own colours instead of tinting it with the
                // content colour.
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Bottom bar with Prev pinned to the start, the watermark in the centre and Next pinned to the
 * end, all in one Box. The caller decides which buttons are enabled; this composable only passes
 * the flags on.
 */
@Composable
internal fun BottomContent(
    modifier: Modifier = Modifier,
    nextEnabled: Boolean,
    prevEnabled: Boolean,
    onPrevClick: () -> Unit,
    onNextClick: () -> Unit
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        Divider(color = dividerColor)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = quarterGeneralPadding,
                )
        ) {
            IconTextButton(
                modifier = Modifier.align(Alignment.CenterStart),
                enabled = prevEnabled,
                leadingIcon = Icons.AutoMirrored.Default.KeyboardArrowLeft,
                text = "Prev",
                padding = PaddingValues(
                    start = 0.dp,
                    top = quarterGeneralPadding,
                    end = halfGeneralPadding,
                    bottom = quarterGeneralPadding
                ),
                textStyle = MaterialTheme.typography.button.copy(fontSize = 15.sp),
                color = MaterialTheme.colors.onBackground,
                onClick = onPrevClick
            )
            SmartkeedaWaterMark(modifier = Modifier.align(Alignment.Center))
            IconTextButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                enabled = nextEnabled,
                trailingIcon = Icons.AutoMirrored.Default.KeyboardArrowRight,
                text = "Next",
                padding = PaddingValues(
                    start = halfGeneralPadding,
                    top = quarterGeneralPadding,
                    end = 0.dp,
                    bottom = quarterGeneralPadding
                ),
                textStyle = MaterialTheme.typography.button.copy(fontSize = 15.sp),
                color = MaterialTheme.colors.onBackground,
                onClick = onNextClick
            )
        }
    }
}

/**
 * Question list for the drawer: a header with a close icon, then one numbered row per question.
 * Rows show 1-based numbers but pass the 0-based list index to onQuestionClick. The row at
 * currentIndex is coloured clickableBlue.
 */
@Composable
fun DrawerContent(
    modifier: Modifier = Modifier,
    title: String? = "Question Status",
    questions: List<Question>,
    showResult: Boolean = false,
    currentIndex: Int = 0,
    onClose: () -> Unit = {},
    onQuestionClick: ((Int) -> Unit)? = null
) {
    val state = rememberScrollState()
    // QuesStateDrawer sets Rtl around the drawer, and switching back to Ltr here keeps the header
    // and rows in normal reading order.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(state)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null title prints as empty text. The weight makes the title take the free
                // width, which pushes the close icon to the end.
                Text(
                    text = title.orEmpty(),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.h4
                )
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.clickable { onClose() }
                )
            }
            Divider(color = dividerColor)
            // Only the position is used. Rows cannot be clicked when onQuestionClick is null.
            questions.forEachIndexed { index, _ ->
                Text(
                    text = "${index + 1}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = onQuestionClick != null) { onQuestionClick?.invoke(index) }
                        .padding(halfGeneralPadding),
                    color = if (index == currentIndex) clickableBlue else primaryTextColor
                )
            }
        }
    }
}

/**
 * Thin wrapper around ModalDrawer that passes state, modifier and the gesture flag straight
 * through, and calls drawerContent inside the drawer's column scope.
 */
@Composable
fun QuesStateDrawer(
    drawerState: DrawerState,
    modifier: Modifier = Modifier,
    gesturesEnabled: Boolean = true,
    drawerContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    // Rtl makes the drawer open from the right edge; the screen content is switched back to Ltr
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        ModalDrawer(
            drawerContent = { drawerContent() },
            modifier = modifier,
            drawerState = drawerState,
            gesturesEnabled = gesturesEnabled
        ) {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                content()
            }
        }
    }
}

/**
 * Preview with a default DrillUiState and an event handler that does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun SolutionScreenPreview() {
    SmartReadTheme {
        SmartReadSolutionScreen(uiState = DrillUiState(), onEvent = {})
    }
}
