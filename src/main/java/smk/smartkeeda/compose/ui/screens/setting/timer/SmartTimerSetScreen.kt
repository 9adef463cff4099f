/*
 * Builds the timer setup screen, where the user picks a question count and a duration, either per
 * question or as a total for all questions, and then moves on to the timer screen. The screen
 * shares two values: a per-question duration in milliseconds held in a MutableLongState, and a
 * question count held in a MutableIntState. ChoseTimeLayout converts between the per-question and
 * total views by multiplying or dividing by the count. The wheel pickers feed their changes back
 * the same way each time: scrolling reaches a collector, then onValueChange, then the picker's own
 * state, then a LaunchedEffect, then onTimeChange, and finally the shared state, which
 * DetailPreviewLayout reads to recompute its summary. The vertical wheels sit on a very long list
 * whose index is taken modulo the range size, while the horizontal count picker lists its range
 * exactly once.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.runtime.Composable
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import androidx.compose.foundation.border
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import smk.smartkeeda.shared.util.TimeHelper
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime
import smk.smartkeeda.compose.ui.component.FixedCurvedTabLayout
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import kotlin.ranges.IntRange
import kotlin.ranges.coerceIn
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme

internal const val DefaultQues = 20
internal const val DefaultDuration = 60000L
/**
 * Each count equals the size of a picker range used below: 24 for hours 0..23, 200 for questions
 * 1..200, and 60 for minutes and seconds 0..59.
 */
const val ACTUAL_ITEM_COUNT_HOURS = 24
internal const val ACTUAL_ITEM_COUNT_QUESTION = 200
internal const val ACTUAL_ITEM_COUNT_MIN_SEC = 60
/**
 * Same value as the item count the vertical picker gives its LazyColumn.
 */
internal const val VIRTUAL_ITEM_COUNT = Int.MAX_VALUE

/**
 * Wires the pager-based selection to navigation. The first lambda handles back and the second
 * receives the question count and the duration in milliseconds.
 */
@Composable
fun SmartTimerSetScreen(appState: SmartKeedaAppState) {

    // Starting the timer replaces this setup screen in the back stack.
    TimerPagerSelection({
        appState.navigateUp()
    }) { ques, durationInMills ->
        appState.navController.navigate(Screen.SmartTimerScreen.getRoute(SmartTimerArgs(ques,durationInMills))) {
            // Pops every entry down to the setup route and, because inclusive is true, that entry
            // as well, before the timer route is pushed.
            popUpTo(Screen.SmartTimerSetScreen.getRoute()) { inclusive = true }
        }
    }

}

/**
 * Header with a back icon pinned top-left and a title and subtitle centered over it. The top
 * padding on the text column pushes the titles below the icon's row.
 */
@Composable
internal fun TopBar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {}
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        BackIcon(
            tint = Color.White,
            onClick = onBackClick
        )
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = generalPadding),
            verticalArrangement = Arrangement.spacedBy(
                space = 6.dp,
                alignment = Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.offline_timer),
                color = textColorPrimary,
                style = MaterialTheme.typography.h1
            )
            Text(
                text = stringResource(R.string.offline_timer_subtitle),
                color = textColorSecondary,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
/**
 * Bottom area with the main action button over a fading background.
 */
@Composable
internal fun BottomLayout(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The gradient starts at full transparency and reaches the solid background after the first of
    // its four even steps, so only the top quarter of the area fades into view.
    Column(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        timerDarkBackground.copy(0f),
                        timerDarkBackground,
                        timerDarkBackground,
                        timerDarkBackground,
                        timerDarkBackground
                    )
                )
            )
            .padding(
                start = generalPadding,
                end = generalPadding,
                top = halfGeneralPadding,
                bottom = halfGeneralPadding
            ), verticalArrangement = Arrangement.spacedBy(
            space = quarterGeneralPadding
        ), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onClick() },
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = timerButtonGreen,
                contentColor = Color.White
            ),
            content = {
                Text(
                    text = stringResource(R.string.pause),
                    textAlign = TextAlign.Center
                )
            }
        )
    }
}

// Summary preview panel of the timer setup screen: a heading and a card listing
// the question count, the time per question and the total estimated time.
@Composable
internal fun DetailPreviewLayout(
    modifier: Modifier = Modifier,
    questionCount: MutableIntState,
    perQuestionTime: MutableLongState,
    totalTime: MutableLongState
) {

    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding, vertical = 0.dp),
            text = "📋 Summary",
            style = MaterialTheme.typography.h4,
            color = secondaryTextColor
        )

        // The modifier passed in styles the card, not the outer column. Green is drawn across the
        // whole clipped shape, then a 4 dp start padding shrinks the area before the dark
        // background is drawn, which leaves a 4 dp green strip along the left edge.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .border(2.dp, dividerColor, MaterialTheme.shapes.medium)
                .background(timerButtonGreen, shape = MaterialTheme.shapes.medium) // outer green
                .padding(start = 4.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
                .background(timerDarkBackground, shape = MaterialTheme.shapes.medium) // inner dark
                .padding(generalPadding),
            verticalArrangement = Arrangement.spacedBy(generalPadding)
        ) {

            // Each of the three rows recomputes its title and value whenever any of the three
            // states changes. The else branch only satisfies the when, because index stays within
            // 0..2.
            repeat(3) { index ->
                val (title, value) = remember(
                    questionCount.intValue,
                    perQuestionTime.longValue,
                    totalTime.longValue
                ) {
                    when (index) {
                        0 -> "Number of Questions" to questionCount.intValue.toString()
                        // Per-question and total values are both milliseconds passed to the same
                        // formatter with the same flag, so the two rows format alike.
                        1 -> "Time Value" to "${TimeHelper.offlineTimer(perQuestionTime.longValue, true)} per question"
                        2 -> "Total Estimated Time" to TimeHelper.offlineTimer(totalTime.longValue, true)
                        else -> "" to ""
                    }
                }

                Column(verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.body1,
                        color = secondaryTextColor
                    )
                    Text(
                        text = value,
                        style = MaterialTheme.typography.h4,
                        color = primaryTextColor,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

// Lays out the duration heading, the tab row and a pager whose pages each show a time picker.
@ExperimentalTime
@Composable
internal fun ChoseTimeLayout(
    questionDurationState: MutableLongState,
    numberOfQuestionsState: MutableIntState,
    pagerState: PagerState = rememberPagerState {
        // Two pages, matching the two tab titles given to the tab layout below.
        2
    }
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding),
            text = "⏰ Set Duration",
            color = secondaryTextColor,
            style = MaterialTheme.typography.h4
        )
        // Receives the same PagerState as the pager below, so the tab row and the pager work from
        // one current page.
        FixedCurvedTabLayout(
            tabTitles = listOf("Time Per Question", "Total Time"),
            pagerTabState = pagerState,
            backgroundColor = Color(196, 194, 194),
            textColor = Color(78, 78, 78),
            contentColor = Color.White,
            selectedTabColor = timerButtonGreen,
            tabShape = RoundedCornerShape(24),
            indicatorShape = RoundedCornerShape(22),
            indicatorPadding = 3.dp
        )
        // With beyondViewportPageCount set to 1, the neighbouring page stays composed and runs the
        // else branch below.
        HorizontalPager(
            modifier = Modifier,
            state = pagerState,
            beyondViewportPageCount = 1,
            verticalAlignment = Alignment.Top,
        ) { index ->
            val isSelected = index == pagerState.currentPage
            // Keyed on nothing, because each page's index never changes for that page's
            // composition.
            val title = remember {
                when (index) {
                    0 -> "Set time limit per question"
                    1 -> "Set overall time limit for all questions"
                    else -> ""
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = quarterGeneralPadding
                    )
                    .padding(
                        horizontal = halfGeneralPadding
                    ),
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = secondaryTextColor,
                    style = MaterialTheme.typography.body1
                )
                // The two branches are separate composition groups. When the selection changes,
                // the old FullTimePicker is dropped and a new one is composed, so its remembered
                // wheel values are re-read from the current duration.
                if (isSelected) {
                    // Example: 30000 ms per question with 20 questions shows 0 h 0 m 30 s on page
                    // 0, and 600000 ms, or 0 h 10 m 0 s, on page 1.
                    val duration = remember(
                        questionDurationState.longValue,
                        numberOfQuestionsState.intValue
                    ) {
                        when (index) {
                            0 -> {
                                questionDurationState.longValue.milliseconds
                            }

                            1 -> {
                                questionDurationState.longValue.milliseconds *
                                        numberOfQuestionsState.intValue
                            }

                            else -> {
                                // Reached only for an index past the two pages.
                                100L.milliseconds
                            }
                        }
                    }
                    // Keyed on the state objects rather than their values, so the lambda stays the
                    // same across recompositions. It reads the current count each time it runs.
                    val onTimeChanged: (Int, Int, Int) -> Unit = remember(
                        index,
                        questionDurationState,
                        numberOfQuestionsState
                    ) {
                        { hours: Int, minutes: Int, seconds: Int ->
                            val time = ((hours * 60 * 60) + (minutes * 60) + (seconds)) * 1000L
                            // Hours, minutes and seconds are summed as Int seconds, at most 86399
                            // for 23:59:59, then widened to milliseconds. Example: 0 h 2 m 30 s
                            // gives 150000 ms.
                            if (index == 0) {
                                questionDurationState.longValue = time
                            } else {
                                // Long division truncates, so the count must not be zero. Example:
                                // 150000 ms over 20 questions gives 7500 ms, and 100000 ms over 3
                                // gives 33333 ms.
                                questionDurationState.longValue =
                                    (time / numberOfQuestionsState.intValue)
                            }
                        }
                    }
                    // Nanoseconds are dropped, so sub-second remainders vanish from the picker. A
                    // total of 24 hours or more yields an hour value outside the 0..23 wheel
                    // range.
                    duration.toComponents { hours, minutes, seconds, _ ->
                        FullTimePicker(
                            modifier = Modifier,
                            initialHours = hours.toInt(),
                            initialMinutes = minutes,
                            initialSeconds = seconds,
                            onTimeChange = onTimeChanged
                        )
                    }
                } else {
                    // Pages that are not selected only re-read the duration when the per-question value changes
                    val duration = remember(
                        questionDurationState.longValue
                    ) {
                        when (index) {
                            0 -> {
                                questionDurationState.longValue.milliseconds
                            }

                            1 -> {
                                questionDurationState.longValue.milliseconds *
                                        numberOfQuestionsState.intValue
                            }

                            else -> {
                                100L.milliseconds
                            }
                        }
                    }
                    // The off-screen picker also reports its initial values on first composition,
                    // which can rewrite the shared value when the earlier division truncated.
                    // Example: 33333 ms times 3 shows 1 m 39 s, and that writes back 99000 / 3 =
                    // 33000 ms.
                    val onTimeChanged: (Int, Int, Int) -> Unit = remember(
                        index,
                        questionDurationState,
                        numberOfQuestionsState
                    ) {
                        { hours: Int, minutes: Int, seconds: Int ->
                            if (index == 0) {
                                questionDurationState.longValue =
                                    ((hours * 60 * 60) + (minutes * 60) + (seconds)) * 1000L
                            } else {
                                questionDurationState.longValue =
                                    ((hours * 60 * 60) + (minutes * 60) + (seconds)) * 1000L / numberOfQuestionsState.intValue
                            }
                        }
                    }
                    duration.toComponents { hours, minutes, seconds, _ ->
                        FullTimePicker(
                            modifier = Modifier,
                            initialHours = hours.toInt(),
                            initialMinutes = minutes,
                            initialSeconds = seconds,
                            onTimeChange = onTimeChanged
                        )
                    }
                }
            }
        }
    }
}

// Lays out the question-count section:
// a heading text followed by the bordered question count picker.
@Composable
internal fun ChooseQuestionLayout(state: MutableIntState) {
    // Vertical padding only. The heading and the picker apply their own half padding horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp, vertical = halfGeneralPadding
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "\uD83D\uDCDD Select Number of Questions",
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = halfGeneralPadding, vertical = 0.dp
                ),
            color = secondaryTextColor,
            style = MaterialTheme.typography.h4
        )
        // Padding comes before clip and border, so the rounded border is drawn inside the padded
        // area, not at the outer edge.
        QuestionCountPicker(
            modifier = Modifier
                .padding(
                    horizontal = halfGeneralPadding, vertical = 0.dp
                ).clip(MaterialTheme.shapes.medium).border(
                    width = 2.dp,
                    color = dividerColor,
                    shape = MaterialTheme.shapes.medium,
                ), questionState = state
        )
    }
}

/**
 * Fallback start of 0 h 2 m 0 s, used when a caller passes no initial values.
 */
private const val DURATION_HOURS_DEFAULT = 0
private const val DURATION_MINUTES_DEFAULT = 2
private const val DURATION_SECONDS_DEFAULT = 0

// Draws the hours, minutes and seconds wheels inside a bordered box and reports the chosen time through onTimeChange.
@Composable
fun FullTimePicker(
    modifier: Modifier = Modifier,
    initialHours: Int = DURATION_HOURS_DEFAULT,
    initialMinutes: Int = DURATION_MINUTES_DEFAULT,
    initialSeconds: Int = DURATION_SECONDS_DEFAULT,
    onTimeChange: (Int, Int, Int) -> Unit
) {
    // Remembered without keys, so the initial values are read only once. Later changes to
    // initialHours, initialMinutes or initialSeconds do not move the wheels while this picker
    // stays composed.
    var selectedHours by remember { mutableIntStateOf(initialHours) }
    var selectedMinutes by remember { mutableIntStateOf(initialMinutes) }
    var selectedSeconds by remember { mutableIntStateOf(initialSeconds) }

    // Runs on first composition as well, so onTimeChange is called at once with the initial
    // values, and again whenever any of the three wheels changes.
    LaunchedEffect(selectedHours, selectedMinutes, selectedSeconds) {
        onTimeChange(selectedHours, selectedMinutes, selectedSeconds)
    }

    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .border(2.dp, dividerColor, MaterialTheme.shapes.medium),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = halfGeneralPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = quarterGeneralPadding,
                        alignment = Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The wheel's starting position is coerced into 0..23, but selectedHours keeps
                    // the raw initialHours until the wheel reports a value.
                    NumberPickerVertical(
                        modifier = Modifier,
                        range = 0..23,
                        value = selectedHours,
                        onValueChange = { selectedHours = it }
                    )
                    Text(
                        text = "hours",
                        modifier = Modifier,
                        color = Color.White,
                        style = MaterialTheme.typography.body1
                    )
                }

                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = quarterGeneralPadding,
                        alignment = Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    NumberPickerVertical(
                        modifier = Modifier,
                        range = 0..59,
                        value = selectedMinutes,
                        onValueChange = { selectedMinutes = it }
                    )
                    Text(
                        text = "mins",
                        modifier = Modifier,
                        color = Color.White,
                        style = MaterialTheme.typography.body1
                    )
                }

                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = quarterGeneralPadding,
                        alignment = Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    NumberPickerVertical(
                        modifier = Modifier,
                        range = 0..59,
                        value = selectedSeconds,
                        onValueChange = { selectedSeconds = it }
                    )
                    Text(
                        text = "sec",
                        modifier = Modifier,
                        color = Color.White,
                        style = MaterialTheme.typography.body1
                    )
                }
            }

            // Fades the wheels out toward the top and bottom edges
            Spacer(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Black,
                                timerDarkBackground.copy(alpha = 0.8f),
                                Color.Transparent,
                                timerDarkBackground.copy(alpha = 0.8f),
                                Color.Black
                            )
                        )
                    )
            )
        }
    }
}

// Centered horizontal number picker (1 to 200) with a gradient overlay that fades out both edges.
@Composable
fun QuestionCountPicker(
    modifier: Modifier = Modifier, questionState: MutableIntState
) {
    // The Spacer overlay matches the Box size and is drawn after the Row, so the edge shading
    // covers the outer digits while the centre stays clear.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Range 1..200 keeps every value the picker can report at least 1.
            NumberPickerHorizontal(
                range = 1..200,
                value = questionState.intValue,
                onValueChange = { newValue ->
                    questionState.intValue = newValue
                }
            )
        }
        Spacer(modifier = Modifier.matchParentSize().background(brush = Brush.horizontalGradient(
            listOf(
                Color.Black,
                timerDarkBackground.copy(.8f),
                timerDarkBackground.copy(.6f),
                Color.Transparent,
                timerDarkBackground.copy(.6f),
                timerDarkBackground.copy(.8f),
                Color.Black,
            ))))
    }
}

// Vertical number picker: a snapping lazy list of wrapped values that starts near the
// middle of the list at the coerced value and reports scroll changes to onValueChange.
@Composable
fun NumberPickerVertical(
    modifier: Modifier = Modifier,
    range: IntRange,
    value: Int,
    visibleItemsCount: Int = 3,
    itemHeight: Dp = 36.dp,
    textStyle: TextStyle = TextStyle(color = Color.White, fontSize = 18.sp),
    onValueChange: (value: Int) -> Unit,
) {
    // The range must not be empty. An empty range gives a count of zero or less, and the modulo
    // below then fails or wraps the wrong way. Example: 0..59 gives 60.
    val count = range.last - range.first + 1
    // Starts near the list's midpoint, at an index that is a multiple of count, so that index maps
    // to range.first. Example: count 60, Int.MAX_VALUE / 2 = 1073741823, minus remainder 3, gives
    // base 1073741820. For value 5 with 3 visible rows, the first visible index is base + 4, which
    // puts base + 5, mapping to 5, in the middle row.
    val state = rememberLazyListState(
        Int.MAX_VALUE / 2 - ((Int.MAX_VALUE / 2) % count) + value.coerceIn(range) - (visibleItemsCount / 2),
    )
    val flingBehavior = rememberSnapFlingBehavior(state)
    // Keyed on the list state only, so the collector keeps the onValueChange from its first
    // launch. It passes only changes in the first visible index, not pixel offsets inside an item.
    LaunchedEffect(state) {
        snapshotFlow { state.layoutInfo.visibleItemsInfo }
            .distinctUntilChanged { old, new -> old.first().index == new.first().index }
            .collect(
                NumberPickerVerticalCenterCollector<Int>(visibleItemsCount, onValueChange)
            )
    }
    // The height shows exactly visibleItemsCount rows, for example 36 dp × 3 = 108 dp.
    Box(
        modifier = modifier.height(itemHeight * visibleItemsCount),
        contentAlignment = Alignment.Center,
    ) {
        LazyColumn(
            modifier = Modifier,
            state = state,
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior,
        ) {
            // Each key pairs the raw index with its wrapped value. Example: with 0..59, index
            // 1073741825 pairs with 1073741825 % 60 + 0 = 5.
            items(Int.MAX_VALUE, key = { it to (it % count + range.first) }) {
                NumberPickerVerticalItem(count, range, itemHeight, textStyle)(this, it)
            }
        }
    }
}

// Horizontal number picker: a snapping lazy row of digits centred in a box,
// reporting the visible value and sizing its padding from the row width.
@Composable
fun NumberPickerHorizontal(
    modifier: Modifier = Modifier,
    range: IntRange,
    value: Int,
    visibleCount: Int = 5,
    style: TextStyle = TextStyle(color = Color.White, fontSize = 22.sp),
    onValueChange: (Int) -> Unit,
) {
    // Remembered without a key, so a later change to range is ignored while this picker stays
    // composed.
    val items = remember { range.toList() }
    // An empty range such as 5..1 draws nothing and never calls onValueChange.
    if (items.isEmpty()) return

    // A value outside the range gives -1, which the coerce below turns into the first item.
    // Example: range 1..200 with value 20 starts at index 19.
    val startIndex = remember { items.indexOf(value) }
    val listState =
        rememberLazyListState(
            initialFirstVisibleItemIndex = startIndex.coerceAtLeast(0),
        )

    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    // 80 dp is used only until the row's first measurement replaces it.
    val boxWidth = remember { mutableStateOf(80.dp) }
    val density = LocalDensity.current

    // Track scroll position for value updates
    LaunchedEffect(listState) {
        // Without distinctUntilChanged, the collector receives every layout pass that changes the
        // visible items, including partial scrolls.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .collect(NumberPickerHorizontalCollector<Int>(onValueChange = onValueChange, digitList = items))
    }

    Box(
        modifier = modifier.animateContentSize().fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // Each slot is the row width divided by visibleCount using Int pixels, for example 1000 px
        // / 5 = 200 px. The horizontal content padding is that slot times visibleCount / 2, here
        // two slots, so the first and last items can scroll to the centre.
        LazyRow(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = quarterGeneralPadding)
                    .onSizeChanged { size ->
                        boxWidth.value = with(density) { (size.width / visibleCount).toDp() }
                    },
            state = listState,
            contentPadding = PaddingValues(horizontal = boxWidth.value * (visibleCount / 2)),
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = flingBehavior,
        ) {
            // One item per range value, with no wrapping, unlike the vertical picker.
            items(items.size) { index ->
                NumberPickerHorizontalItem(items, boxWidth, range, style)(this, index)
            }
        }
    }
}

/**
 * Renders the selection inside the app theme with no-op back and start callbacks.
 */
@Preview
@Composable
fun TimerPagerSelectionPreview() {
    SmartKeedaTheme { TimerPagerSelection({}, { _, _ -> }) }
}

// Splits the measured width into equal steps and stores one step in dp.
private fun updateStepWidth(delta: Int, step: MutableState<Dp>, density: Density, size: IntSize) {
    // Float division followed by rounding to whole pixels before converting to dp. Example: 300 px
    // over 4 gives 75 px, then dp at the current density.
    with(density) {
        step.value = (size.width.toFloat() / delta).roundToInt().toDp()
    }
}

private fun unwrapIntState(int: State<MutableIntState>): MutableIntState {
    return int.value
}

private fun unwrapLongStateFirst(long: State<MutableLongState>): MutableLongState {
    return long.value
}

private fun unwrapLongStateSecond(long: State<MutableLongState>): MutableLongState {
    return long.value
}

private fun setFirstPickerValue(picker: MutableIntState, value: Int) {
    // A direct write to intValue makes every composable that reads this state recompose.
    picker.intValue = value
}

private fun setSecondPickerValue(picker: MutableIntState, value: Int) {
    picker.intValue = value
}

private fun setThirdPickerValue(picker: MutableIntState, value: Int) {
    picker.intValue = value
}
