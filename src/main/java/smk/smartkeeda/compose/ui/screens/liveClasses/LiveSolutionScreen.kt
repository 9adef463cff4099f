/*
 * Renders the solution review for a finished live drill. The root collects the view model's
 * solution state, asks it to load once while the state is idle, and turns back and retry events
 * into navigation or a reload. SolutionScreen places a pager of questions inside a question drawer
 * that opens from the right. The body cross-fades by status, and a bottom area appears only once
 * loading succeeds. SolutionScreen creates the pager state, drawer state, coroutine scope and one
 * expand flag once and hands them down, so the drawer, the pages and the bottom area all act on
 * the same page and flag. Each page shows the time taken, the question, the options with the share
 * of users who picked each, and the explanation, using helpers that format time and colour options
 * by selection and correctness.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.presentation.ui.drill.DrillEvent
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.ui.Status
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quararo.smartread.presentation.ui.drill.DrillUiState
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.theme.dividerColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.quararo.smartread.domain.entities.PassageModel
import smk.smartkeeda.ui.theme.clickableBlue
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.topBarHeight
import com.quararo.smartread.domain.entities.Question
import java.util.Locale
import java.util.concurrent.TimeUnit
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.theme.secondaryTextColor
import androidx.compose.material.Card
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.component.VerticalDivider
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.painterResource
import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.correctColor
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalDrawer
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.ui.debug.ThemePreviews

// Root composable that loads the live drill solution and routes screen events
// to the view model and navigation.
@Composable
fun LiveDrillSolutionRoot(
    appState: SmartKeedaAppState,
    viewModel: LiveClassListViewModel,
    args: LiveDrill
) {
    // Collected with lifecycle awareness, so emissions stop being gathered while the screen is
    // below STARTED, and each new state recomposes everything below.
    val uiState by viewModel.solutionUiState.collectAsStateWithLifecycle()

    // Load the solution only if nothing has been loaded yet.
    LaunchedEffect(Unit) {
        // The view model outlives this composable, so on returning to the screen the state is no
        // longer Idle and the earlier result is reused instead of being fetched again. The Unit
        // key runs this check once each time the root enters composition.
        if (uiState.mainStatus == Status.Idle) {
            viewModel.loadSolution(drill = args)
        }
    }

    // Keyed on the three inputs, so the same lambda instance is kept across recompositions and
    // rebuilt only when one of them changes. LoadSolution ignores its payload and always reloads
    // with args; the retry button below sends LoadSolution(null) and lands here. Any other
    // DrillEvent is dropped.
    val onEvent: (DrillEvent) -> Unit = remember(appState, viewModel, args) {
        { event ->
            when (event) {
                is DrillEvent.LoadSolution -> viewModel.loadSolution(drill = args)
                DrillEvent.OnBack -> appState.navController.navigateUp()
                else ->Unit
            }
        }
    }

    SolutionScreen(uiState = uiState, onEvent = onEvent)
}


/**
 * Builds the solution layout from a state and an event sink, holding only UI state (pager, drawer,
 * expand flag) that its children share; it does no loading itself.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SolutionScreen(
    uiState: DrillUiState,
    onEvent: (DrillEvent) -> Unit,
) {
    // The page count is a lambda, so the pager reads entireQues.size again each time and follows
    // the list when loading fills it; while the list is empty the pager has zero pages.
    val pageState = rememberPagerState {
        uiState.entireQues.size
    }
    // Drawer and pager moves start from click handlers, which are not coroutines, so they are
    // launched in this scope, which is tied to this composable and cancelled when it leaves
    // composition.
    val scope = rememberCoroutineScope()
    // The same drawer state goes both to the drawer and to SolutionCrossFadeContent, so both work
    // on one open or closed value.
    val drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed)
    // SolutionCrossFadeContent and SolutionAnimatedContent share this one flag, so both read and change the same
    // value. It uses plain remember, so it survives recomposition but not a configuration change.
    val isExpand = remember {
        mutableStateOf(false)
    }
    // The drawer's index follows the pager's current page, so the number of the question on screen
    // is bold. A tap hands the drawer state, pager state and tapped position to
    // closeDrawerAndScrollToPage inside one launched coroutine.
    QuesStateDrawer(
        drawerState = drawerState,
        drawerContent = {
            DrawerContent(
                modifier = Modifier.systemBarsPadding(),
                questions = uiState.entireQues,
                index = pageState.currentPage,
                onDismiss = { scope.launch { closeDrawer(drawerState) } },
                onItemClick = { scope.launch { closeDrawerAndScrollToPage(drawerState, pageState, it) } }
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Back leaves as DrillEvent.OnBack through onEvent, which the root turns into
                // navigateUp.
                TopAppBar(
                    function = onEvent
                )
                Divider(color = MaterialTheme.colors.dividerColor)

                // weight(1F) gives the body all the height left after the top bar, divider and
                // bottom area, so the bottom area stays at the foot of the column.
                Box(
                    modifier = Modifier.weight(1F),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Switches between loading, error and content by mainStatus. The retry action
                    // sends LoadSolution(null), which the root handler answers by reloading the
                    // same drill.
                    CrossFadeLayout(
                        modifier = Modifier.fillMaxSize(),
                        status = uiState.mainStatus,
                        onRetryClick = { onEvent(DrillEvent.LoadSolution(null)) }
                    ) {
                        SolutionCrossFadeContent(
                            uiState = uiState,
                            pagerState = pageState,
                            summaryExpandState = isExpand,
                            scope = scope,
                            drawerState = drawerState
                        )
                    }
                }

                // The bottom area enters only when mainStatus becomes Success and shrinks away
                // when it changes, so it is not shown during loading or after an error.
                AnimatedVisibility(
                    visible = uiState.mainStatus is Status.Success,
                    enter = expandVertically(),
                    exit = shrinkVertically()
                ) {
                    // Gets the same pager state, scope and expand flag as the body above, so
                    // anything it does with them acts on the pages and summary shown there.
                    SolutionAnimatedContent(pageState, uiState, scope, isExpand)
                }
            }
        }
    )
}


// Draws the summary header with its expandable passage section.
@Composable
private fun SummaryLayout(
    modifier: Modifier = Modifier,
    model: PassageModel?,
    s: String?,
    expandState: MutableState<Boolean>,
) {
    Column(
        modifier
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
            // The Passage toggle appears only when the passage has a non-empty summary; a null
            // model counts as empty. Tapping it flips the shared flag that SolutionScreen also
            // hands to the other content.
            AnimatedVisibility(visible = model?.summary.isNullOrEmpty().not()) {
                Row(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.roundedCorner)
                        .clickable { expandState.value = !expandState.value }
                        .padding(
                            horizontal = halfGeneralPadding,
                            vertical = quarterGeneralPadding
                        ),
                    horizontalArrangement = Arrangement.Start,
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

            // With a subject, the weighted spacer pushes it to the end of the row. With null there
            // is no spacer, and the Passage toggle sits alone, centred by Arrangement.Center.
            s?.let { subject ->
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = subject,
                    modifier = Modifier,
                    color = primaryTextColor,
                    style = MaterialTheme.typography.h4
                )
            }
        }
        // Needs both the flag and a model. When the pager moves to a question with no passage the
        // flag may still be true, so the content hides and comes back on the next page that has
        // one. s is passed on as masteryTime.
        AnimatedVisibility(
            visible = expandState.value.and(model != null),
            modifier = Modifier.fillMaxWidth(),
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            SummaryLayoutContent(passageModel = model, masteryTime = s, modifier = modifier)
        }
    }
}


/**
 * Fixed-height title bar with the back icon at the start and the title centred over the full
 * width, so the title stays centred whatever width the icon takes.
 */
@Composable
private fun TopAppBar(modifier: Modifier = Modifier, function: (DrillEvent) -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(end = halfGeneralPadding)
            .height(topBarHeight),
        contentAlignment = Alignment.TopStart
    ) {
        BackIcon(modifier.align(Alignment.CenterStart)) {
            function.invoke(DrillEvent.OnBack)
        }
        Text(
            text = "Solution Window",
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.h2,
            color = MaterialTheme.colors.onBackground
        )
    }
}

/**
 * Scrollable page body: the summary header sits above a horizontal pager of question pages, and
 * the header's passage follows whichever page is current.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MidContent(
    modifier: Modifier,
    state: DrillUiState,
    pagerState: PagerState,
    expandState: MutableState<Boolean>,
) {
    // One scroll state serves the whole column and is not tied to a page, so the vertical offset
    // is kept while swiping between pages.
    val scrollState = rememberScrollState()
    val selectedPassage = remember { mutableStateOf<PassageModel?>(null) }
    // Show the passage that belongs to the question on the current page
    LaunchedEffect(pagerState.currentPage) {
        // Runs again each time currentPage changes. The index must exist in entireQues, which
        // holds while the pager's count comes from that same list. Until the effect first runs,
        // the header has no passage.
        selectedPassage.value = state.getQuesPassage(state.entireQues[pagerState.currentPage])
    }
    BoxWithConstraints(modifier=modifier) {
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(bottom = generalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The subject text is the mastery solution time from the state, the same on every
            // page.
            SummaryLayout(
                model = selectedPassage.value,
                s = state.displayMasterySolutionTime(),
                expandState = expandState,
            )
            // Inside verticalScroll the height is unbounded, so fillMaxSize cannot stretch the
            // pager vertically. heightIn sets a floor of the box height less two generalPadding,
            // so a short question still fills the view: a 600.dp box gives at least 600.dp minus 2
            // × generalPadding. Pages are composed by the pager, and i is the page index passed to
            // PagerQuestionContent.
            HorizontalPager(
                state = pagerState,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxSize()
                    .heightIn(
                        min = this@BoxWithConstraints.maxHeight - generalPadding - generalPadding
                    )
            ) { i ->
                PagerQuestionContent(state, i)
            }
        }
    }
}


/**
 * Formats milliseconds as zero-padded units, leaving out larger units that are zero. 45,000 ms
 * gives "45s"; 125,000 ms gives "02m 05s" (2 minutes, 125 % 60 = 5 seconds); 3,725,000 ms gives
 * "01h 02m 05s". Hours are not wrapped, so 90,000,000 ms gives "25h 00m 00s".
 */
private fun spentTimeToText(time: Long): String {
    return when {
        time < 60000L -> {
            String.format(
                Locale.getDefault(),
                "%02ds",
                TimeUnit.MILLISECONDS.toSeconds(time) % 60
            )
        }

        // 60 * 60000L is one hour in milliseconds, so this branch covers one minute up to just
        // under an hour.
        time < 60 * 60000L -> {
            String.format(
                Locale.getDefault(),
                "%02dm %02ds",
                TimeUnit.MILLISECONDS.toMinutes(time) % 60,
                TimeUnit.MILLISECONDS.toSeconds(time) % 60
            )
        }

        else -> {
            String.format(
                Locale.getDefault(),
                "%02dh %02dm %02ds",
                TimeUnit.MILLISECONDS.toHours(time),
                TimeUnit.MILLISECONDS.toMinutes(time) % 60,
                TimeUnit.MILLISECONDS.toSeconds(time) % 60
            )

        }
    }
}

/**
 * One question's solution page, top to bottom: time taken, English and optional Hindi text, each
 * option marked against the user's choice and the right answer, then the explanation and, when
 * showSummary is true, the summaries.
 */
@Composable
internal fun SolutionQuesLayout(
    modifier: Modifier = Modifier,
    showSummary: Boolean,
    question: Question
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = halfGeneralPadding,
                end = halfGeneralPadding,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            Text(
                text = "Time Taken : ${spentTimeToText(question.spentTime)}",
                color = MaterialTheme.colors.secondaryTextColor,
                style = MaterialTheme.typography.h4
            )
        }

        ParseHtml(Modifier.fillMaxWidth(), question.ques, Alignment.CenterHorizontally, 0, false)

        // Hindi text is drawn only when present, so English-only questions leave no blank block.
        if (!question.quesHin.isEmpty()) {
            ParseHtml(Modifier.fillMaxWidth(), question.quesHin, Alignment.CenterHorizontally)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = halfGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(
                halfGeneralPadding
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // The option's own index field, not its place in the list, is compared with
            // optSelected and optRight; the list position only picks the letter badge.
            question.optionList.forEachIndexed { index, options ->
                OptionLayout(
                    options,
                    index,
                    question.optSelected == options.index,
                    options.index == question.optRight
                )
            }
        }

        Spacer(modifier = Modifier.height(halfGeneralPadding))
        Text(
            text = "Explanation",
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4
        )

        ParseHtml(
            Modifier.fillMaxWidth(),
            question.explanation,
            Alignment.CenterHorizontally
        )
        // Both summaries need showSummary and non-empty text. Each language is checked on its own,
        // so one can show without the other.
        if (!question.summary.isEmpty() && showSummary) {
            ParseHtml(
                Modifier.fillMaxWidth(),
                question.summary,
                Alignment.CenterHorizontally
            )
        }

        if (!question.summaryHin.isEmpty() && showSummary) {
            ParseHtml(
                Modifier.fillMaxWidth(),
                question.summaryHin,
                Alignment.CenterHorizontally
            )
        }
    }
}


// Skill summary card for a question, built from labelled items.
@Composable
fun SkillLayout(ques: Question) {

    // Local helper that lays out one label above its value.
    @Composable
    fun itemLayout(
        modifier: Modifier = Modifier,
        label: String,
        value: String,
        style: TextStyle = MaterialTheme.typography.body1,
        weight: FontWeight = FontWeight.Normal,
        color: Color = Color(0xFF363535)
    ) {
        Column(
            modifier = modifier.padding(vertical = quarterGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = label,
                color = Color.Black,
                style = MaterialTheme.typography.body1,
                fontWeight = FontWeight.Bold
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

    // Checked in order: no selection gives Skipped before correctness is asked. Otherwise a true
    // or false from isAnswerCorrect picks the word, and a null result leaves the status blank.
    val status = if (ques.optSelected == OptionIndex.None) "Skipped" else if (ques.isAnswerCorrect() == true) "Correct" else if (ques.isAnswerCorrect() == false) "Incorrect" else ""
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = quarterGeneralPadding),
        backgroundColor = Color(0xfff4edcf)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            itemLayout(
                modifier = Modifier.padding(horizontal = halfGeneralPadding),
                label = "Skill Point",
                value = ques.skillName,
                style = MaterialTheme.typography.body1,
                weight = FontWeight.Bold
            )
            Divider()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                itemLayout(
                    label = "Status",
                    value = status
                )
                VerticalDivider(
                    modifier = Modifier.height(30.dp),
                    color = MaterialTheme.colors.surface.copy(alpha = 0.12f)
                )
                // Both times go through Utils.longFormatTime with the same two flags, so the
                // user's time and the average are formatted alike.
                itemLayout(
                    label = "Your Current Time",
                    value = Utils.longFormatTime(ques.spentTime,true,true)
                )
                VerticalDivider(
                    modifier = Modifier.height(30.dp),
                    color = MaterialTheme.colors.surface.copy(alpha = 0.12f)
                )
                itemLayout(label = "Avg Time", value = Utils.longFormatTime(ques.avgTime,true,true))
                VerticalDivider(
                    modifier = Modifier.height(30.dp),
                    color = MaterialTheme.colors.surface.copy(alpha = 0.12f)
                )
                itemLayout(label = "Level", value = ques.level)
            }
        }
    }
}


// Lays out a single answer option: its letter badge, its text, the share of users
// who picked it (drawn as a bar behind the row) and its result icon.
@Composable
private fun OptionLayout(
    options: Options,
    index: Int,
    isWrong: Boolean,
    isCorrect: Boolean,
) {
    val generalTextColor = MaterialTheme.colors.onBackground
    // isWrong is true when this option is the one the user selected (see SolutionQuesLayout).
    // Picked and right is green, picked only is red, right only is green, and neither gets no
    // colour. The two green cases share a colour; the icon below tells them apart.
    val color =
        when {
            isWrong && isCorrect -> correctColor
            isWrong -> colorThemeRed
            isCorrect -> correctColor
            else -> null
        }
    // Letters follow list position, with 0 to 4 giving A to E.
    val char =
        when (index) {
            0 -> "A"
            1 -> "B"
            2 -> "C"
            3 -> "D"
            4 -> "E"
            else -> "Incorrect"
        }
    // The icon follows the same three cases as the colour: a double tick for a right pick, a cross
    // for a wrong pick and a tick for a right answer that was not picked. So icon is null exactly
    // when color is null.
    val icon =
        when {
            isWrong && isCorrect -> R.drawable.ic_double_tick
            isWrong -> R.drawable.ic_cross
            isCorrect -> R.drawable.green_tick
            else -> null
        }
    // Options with no colour get a faint border taken from the primary text colour at 25% alpha.
    val borderColor =
        if (color == null) {
            MaterialTheme.colors
                .primaryTextColor
                .copy(0.25f)
        } else {
            color
        }
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = MaterialTheme.shapes.small,
                )
                .drawWithCache {
                    // onDrawBehind paints under the padded content, so the bar sits beneath the
                    // text. selectedBy is read as a percentage: 40 fills 40% of the row width from
                    // the left, and 0 gives a bar of zero width.
                    onDrawBehind {
                        val colorLayout =
                            generalTextColor
                                .copy(0.08f)
                        val fraction = (options.selectedBy / 100f)
                        val width = size.width * fraction
                        val cornerRadius = 4.dp.toPx()
                        drawRoundRect(
                            color = colorLayout,
                            topLeft = Offset.Zero,
                            size = Size(width, size.height),
                            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                        )
                    }
                }
                .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
    ) {
        Box(
            modifier =
                Modifier
                    .size(24.dp)
                    .clip(MaterialTheme.shapes.roundedCorner)
                    .border(
                        1.dp,
                        color ?: Color.White.copy(alpha = 0.1f),
                        MaterialTheme.shapes.roundedCorner,
                    )
                    .background(
                        color ?: Color.Transparent,
                        MaterialTheme.shapes.roundedCorner,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // Since icon and color are null together, white text is used exactly when the badge
            // has a filled coloured background; otherwise the theme's onBackground colour keeps
            // the letter readable.
            Text(
                text = char,
                modifier =
                    Modifier
                        .padding(horizontal = quarterGeneralPadding),
                color =
                    if (icon == null) MaterialTheme.colors.onBackground else Color.White,
                style = MaterialTheme.typography.body1,
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ParseHtml(modifier = Modifier, data = options.option)
            if (options.optionHin.isNotEmpty()) {
                ParseHtml(modifier = Modifier, data = options.optionHin)
            }
        }
        // The same selectedBy number that sizes the bar, shown as text.
        Text(
            text = " ${options.selectedBy} %",
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.body1,
        )
        // The icon box is always 24.dp, so rows with and without an icon give their text the same
        // width.
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            icon?.let { icon ->
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        }
    }
}


/**
 * Bottom bar: a divider above the Prev and Next buttons, with the watermark between them.
 */
@Composable
internal fun BottomContent(
    modifier: Modifier = Modifier,
    nextEnabled: Boolean,
    prevEnabled: Boolean,
    onPrevClick: () -> Unit,
    onNextClick: () -> Unit
) {
    // Prev sits at the start, Next at the end and the watermark in the centre, all in one Box, so
    // they overlap rather than share width. The caller decides when each button is enabled.
    Column(modifier = modifier) {
        Divider(color = MaterialTheme.colors.dividerColor)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding,vertical = quarterGeneralPadding)
        ) {
            IconTextButton(
                modifier = Modifier.align(Alignment.CenterStart),
                enabled = prevEnabled,
                leadingIcon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                text = "Prev",
                textStyle = MaterialTheme.typography.button.copy(fontSize = 15.sp),
                color = MaterialTheme.colors.onBackground,
                padding = PaddingValues(top = quarterGeneralPadding, end = halfGeneralPadding, bottom = quarterGeneralPadding),
                onClick = { onPrevClick() }
            )
            SmartkeedaWaterMark(modifier = Modifier.align(Alignment.Center))
            IconTextButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                enabled = nextEnabled,
                trailingIcon = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                text = "Next",
                textStyle = MaterialTheme.typography.button.copy(fontSize = 15.sp),
                color = MaterialTheme.colors.onBackground,
                padding = PaddingValues(start = halfGeneralPadding, top = quarterGeneralPadding, bottom = quarterGeneralPadding),
                onClick = { onNextClick() }
            )
        }
    }
}


/**
 * Lists every question as its 1-based number and bolds the one at index. Taps report the 0-based
 * position through onItemClick; with no callback the numbers are not clickable. The close button
 * appears only when isVisible is true.
 */
@Composable
fun DrawerContent(
    modifier: Modifier = Modifier,
    title: String = "Question Status",
    questions: List<Question>,
    isVisible: Boolean = false,
    index: Int = 0,
    onDismiss: () -> Unit = {},
    onItemClick: ((Int) -> Unit)? = null
) {
    val state = rememberScrollState()

    // Forced to Ltr so the list reads left to right even when a caller sets Rtl, as
    // QuesStateDrawer does for the drawer.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(modifier = modifier.fillMaxSize().verticalScroll(state)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = title, modifier = Modifier.weight(1f))
                if (isVisible) {
                    IconButton(onClick = onDismiss) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
            }
            questions.forEachIndexed { position, _ ->
                Text(
                    text = "${position + 1}",
                    fontWeight = if (position == index) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier.clickable(enabled = onItemClick != null) {
                        onItemClick?.invoke(position)
                    }
                )
            }
        }
    }
}

/**
 * ModalDrawer wrapper that opens from the right-hand side. It keeps no state of its own and is
 * driven by the given drawerState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun QuesStateDrawer(
    drawerState: DrawerState,
    modifier: Modifier = Modifier,
    gesturesEnabled: Boolean = true,
    drawerContent: @Composable (ColumnScope.() -> Unit),
    content: @Composable () -> Unit,
) {
    // Rtl makes the drawer slide in from the right; its contents are switched back to Ltr.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ModalDrawer(
            drawerContent = {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    drawerContent()
                }
            },
            modifier = modifier,
            drawerState = drawerState,
            gesturesEnabled = gesturesEnabled,
            content = {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    content()
                }
            }
        )
    }
}

@ThemePreviews
@Composable
private fun SolutionScreenPreview() {
    SmartKeedaTheme { }
}
