/*
 * Composables for the bottom sheets of a drills app, plus a helper that closes a sheet and then
 * runs follow-up code. Shared pieces (a red-barred top bar, a clickable category row, and an
 * animated "ongoing drill" section with a Resume button) are reused by the sheets that pick a solo
 * category, a marathon time, selected chapters, language, achievement details, a doubt text and a
 * drill level. Data enters through parameters. User actions leave through callbacks or
 * MarathonEvent values, so each sheet holds only local UI state: pager page and selected category,
 * measured height, and typed doubt text. closeAndPerformSheet sets the sheet state to false before
 * it runs the caller's code.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.component.SDElevationLayout
import smk.smartkeeda.ui.component.TopRedBar
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quararo.speed_drills.R
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.DrillDetails
import com.quararo.speed_drills.domain.entities.OnGoingDrill
import com.quararo.speed_drills.utils.QuizType
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.EquationsView
import androidx.compose.ui.tooling.preview.Preview
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.TextButton
import androidx.compose.material.icons.filled.Close
import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.MarathonEvent
import androidx.compose.foundation.shape.RoundedCornerShape
import com.valrobex.material3ui.SwitchM3
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import com.quararo.speed_drills.domain.entities.Achievement
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.achievementBorderColor
import smk.smartkeeda.ui.theme.achievementCardColor
import smk.smartkeeda.ui.theme.achievementCompletedCardColor
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import smk.smartkeeda.ui.theme.ColorThemeRed
import smk.smartkeeda.ui.theme.GeneralPadding
import smk.smartkeeda.ui.theme.HalfGeneralPadding
import smk.smartkeeda.ui.theme.QuarterGeneralPadding
import smk.smartkeeda.ui.theme.TertiaryTextColor
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import com.quararo.speed_drills.utils.DrillLevel
import smk.smartkeeda.ui.theme.topBarHeight

fun closeAndPerformSheet(
    scope: CoroutineScope,
    sheetState: MutableState<Boolean>,
    codeToRun: () -> Unit
) {
    /**
     * This function closes the bottom sheet and starts another job that runs the codeToRun
     * function after a slight delay.
     */

    scope.launch {
        // This coroutine only flips the shared Boolean; whatever observes sheetState is what
        // actually hides the sheet.
        sheetState.value = false
    }
    // This is a separate coroutine, so codeToRun is not chained to the first one. The 10 ms delay
    // lets the close start first. If the scope is cancelled during the delay, codeToRun never
    // runs, because delay is cancellable.
    scope.launch {
        delay(10)
        codeToRun.invoke()
    }
}


@Composable
fun BottomSheetTopBar(
    modifier: Modifier = Modifier,
    title: String,
    elevated: Boolean = true,
    action: @Composable (() -> Unit)? = null
) {

    // The caller's modifier is applied to the inner Row, not to this Column, so padding or size
    // from the caller leaves the elevation shadow below untouched.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // minimumInteractiveComponentSize gives the bar at least the Material touch-target height,
        // even when the title is one short line.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .minimumInteractiveComponentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TopRedBar()
            // weight(1f) lets the title take all space left after the red bar, which pushes any
            // action to the trailing edge.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                fontSize = 20.sp,
                style = MaterialTheme.typography.h2
            )

            // When no action is given, nothing is drawn after the title and it still fills the
            // row.
            if (action != null) action()
        }
        // The downward shadow is drawn under the bar only when elevated is true; LevelBottomSheet
        // passes false.
        if (elevated) SDElevationLayout(downward = true)
    }

}

@Composable
internal fun CategoryItem(title: String, onClick: () -> Unit) {
    // clickable comes before padding, so the ripple and touch area cover the padded space as well
    // as the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = generalPadding, vertical = halfGeneralPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = secondaryTextColor,
            style = MaterialTheme.typography.h5
        )
        // The arrow is decorative; its null contentDescription leaves the title as the only thing
        // read by accessibility services.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colors.onBackground
        )
    }
}


// Animated sheet for an ongoing drill: divider row, title row, content slot and resume button.
@Composable
fun ActiveDrillSheetLayout(
    visible: Boolean,
    onResumeClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Only the enter transition is set, so showing the section expands it downward and hiding it
    // uses AnimatedVisibility's default exit.
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically()
    ) {
        Column(
            Modifier
                .padding(bottom = halfGeneralPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Two weighted dividers split the free width equally, which centres the "Or" label
            // between them.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = quarterGeneralPadding)
                    .padding(horizontal = generalPadding + halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
            ) {
                Divider(
                    modifier = Modifier.weight(1f),
                    color = Color.White.copy(alpha = 0.18f)
                )
                Text(
                    text = "Or",
                    style = MaterialTheme.typography.h4
                )
                Divider(
                    modifier = Modifier.weight(1f),
                    color = Color.White.copy(alpha = 0.18f)
                )
            }

            Row(
                Modifier.padding(top = generalPadding, bottom = halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // A Spacer with a red background, 4 dp wide and 28 dp tall, draws the accent bar;
                // its horizontal padding is declared before background, so the bar itself stays 4
                // dp.
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = halfGeneralPadding)
                        .background(colorThemeRed)
                        .width(4.dp)
                        .height(28.dp)
                )

                Text(
                    text = stringResource(R.string.ongoing_drill),
                    style = MaterialTheme.typography.h2,
                    fontSize = 20.sp
                )
            }
            // The caller's content is drawn in this padded box, top-left aligned; callers pass one
            // of the ongoing-drill card composables at the end of the document.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = generalPadding,
                        vertical = halfGeneralPadding
                    ), contentAlignment = Alignment.TopStart
            ) {
                content()
            }

            // The Resume button has a fixed size of 42 by 150 dp and is centred by this full-width
            // box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally), contentAlignment = Alignment.Center) {
                DrillFilledButton(
                    modifier = Modifier
                        .height(42.dp)
                        .width(150.dp)
                        .fillMaxWidth(),
                    text = "Resume",
                    onClick = onResumeClick
                )
            }
        }
    }
}


// Two-page sheet: the first page lists the main categories, the second the drills of the selected one.
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SoloCategorySelectionSheet(
    status: Status,
    ongoingStatus: Status,
    ongoingQuiz: OnGoingDrill?,
    mainCategory: List<Category>,
    subCategory: List<DrillDetails>,
    onRetry: () -> Unit,
    onResume: () -> Unit,
    navigate: (Category, DrillDetails) -> Unit
) {
    // The category chosen on page 0 is held here. Page 1's title dereferences it with !!, so
    // moving to page 1 requires a non-null value.
    val categorySelected = remember { mutableStateOf<Category?>(null) }
    // The pager has exactly two pages: index 0 lists the main categories and index 1 lists the
    // drills of the selected category.
    val state = rememberPagerState { 2 }
    val coroutine = rememberCoroutineScope()
    // Going back to the first page clears the selected category.
    LaunchedEffect(state.targetPage) {
        if (state.targetPage == 0){
            // animateScrollToPage suspends until the 300 ms linear scroll ends, so the selection
            // is cleared only afterwards. Page 1's title keeps a value for the whole slide back.
            // If targetPage changes again mid-scroll, the effect restarts and this clear is
            // skipped.
            state.animateScrollToPage(0, animationSpec = tween(300, easing = LinearEasing))
            categorySelected.value = null
        }
    }
    // The whole two-page layout is the success content passed to CrossFadeLayout, with status and
    // onRetry passed along. ongoingStatus is not passed anywhere here.
    CrossFadeLayout(
        status = status,
        onRetryClick = onRetry
    ) {
        // heightSize is held across recompositions of this content and starts at 0, so the first
        // measure sets no minimum height.
        var heightSize by remember {
            mutableIntStateOf(0)
        }
        // onSizeChanged fires after layout. When the measured pixel height exceeds heightSize, the
        // value computed by EquationsView.run from that height is stored and reused as the
        // Column's minimum height in dp.
        Column(
            modifier = Modifier
                .onSizeChanged {
                    if (heightSize < it.height)
                        heightSize = EquationsView.run { (it.height).toDp() }
                }
                .heightIn(min = heightSize.dp)
        ){
            Row(modifier = Modifier
                .fillMaxWidth()
                .minimumInteractiveComponentSize(),
                verticalAlignment = Alignment.CenterVertically) {
                // The header swaps on currentPage. Moving to page 0 slides the new content in from
                // the right and the old content out to the left; moving to page 1 does the
                // reverse, since each lambda's offset is the full width.
                AnimatedContent(targetState = state.currentPage, transitionSpec = {
                    if (targetState == 0) {
                        slideInHorizontally { it } togetherWith slideOutHorizontally { -it }
                    } else {
                        slideInHorizontally { -it } togetherWith slideOutHorizontally { it }
                    }
                },
                    label = ""
                ){ page ->
                    if (page == 1) {
                        // Only page 1 shows the back arrow; on page 0 the AnimatedContent slot is
                        // empty and the title sits at the row start.
                        Icon(
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable {
                                    // currentPage is checked again inside the coroutine, so a tap
                                    // that lands while the pager has already left page 1 does not
                                    // start a second scroll.
                                    coroutine.launch {
                                        if (state.currentPage == 1)
                                            state.animateScrollToPage(0)
                                    }
                                }
                                .padding(start = 16.dp)
                                .padding(8.dp),
                            imageVector = Icons.Rounded.ArrowBack,
                            contentDescription = ""
                        )
                    }
                }

                // currentPage flips once the pager is more than halfway between pages. With the
                // selection cleared only after the back scroll ends, the !! read here does not see
                // null during that scroll.
                Text(
                    text = if (state.currentPage == 1) categorySelected.value!!.title else "Solo Drills",
                    fontSize = 20.sp,
                    style = MaterialTheme.typography.h2
                )
            }
            // userScrollEnabled is false on page 0, so swiping cannot reach page 1 before a
            // category is picked. beyondViewportPageCount of 3 is more than the two pages, so both
            // pages stay composed. Each page builds a SoloCategoryPagerContent from the lists,
            // scope, pager state, selection holder and navigate callback, then invokes it with the
            // page index.
            HorizontalPager(
                state = state,
                modifier = Modifier,
                pageSpacing = 0.dp,
                userScrollEnabled = state.currentPage != 0,
                verticalAlignment = Alignment.Top,
                beyondViewportPageCount = 3,
                pageContent = { page ->
                    with(
                        SoloCategoryPagerContent(
                            mainCategory, subCategory, ongoingQuiz, onResume,
                            coroutine, state, categorySelected, navigate
                        )
                    ) { invoke(page) }
                }
            )
        }
    }
}


@Composable
fun MarathonTimeSelectionSheet(
    status: Status,
    ongoingQuiz: OnGoingDrill?,
    availableOptions: List<DrillDetails>,
    onRetry: () -> Unit,
    onResume: () -> Unit,
    onItemClick: (DrillDetails) -> Unit
) {

    CrossFadeLayout(
        status = status,
        onRetryClick = onRetry
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This sheet always uses the elevated BottomSheetTopBar, so a shadow separates the
            // header from the time list.
            BottomSheetTopBar(title = "Select Marathon Category")

            // One CategoryItem row is emitted per option, in list order. An empty list shows only
            // the header and, if present, the ongoing-drill section.
            availableOptions.forEach { option ->
                val handleClick = remember(onItemClick, option) { { onItemClick(option) } }
                CategoryItem(
                    title = option.displayDrillTime(),
                    onClick = handleClick
                )
            }

            // Keyed on onResume, the wrapper lambda stays the same object across recompositions
            // until the callback itself changes.
            val handleResume = remember(onResume) { { onResume() } }
            // visible is true only when ongoingQuiz is non-null, yet the content below is always
            // given ongoingQuiz, which may be null.
            ActiveDrillSheetLayout(
                visible = ongoingQuiz != null,
                onResumeClick = handleResume
            ) {
                // MarathonTimeSelectionSheetContent returns early when given null, so when the
                // section is hidden it draws nothing.
                MarathonTimeSelectionSheetContent(ongoingQuiz)
            }
        }
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true,
    name = "Solo Categories"
)
@Composable
fun SoloCategorySelectionPreview() {
    SpeedDrillsTheme {
        SoloCategorySelectionSheet(
            status = Status.Success,
            ongoingStatus = Status.Success,
            ongoingQuiz = null,
            mainCategory = listOf(Category("1", "Quant"), Category("2", "Reasoning")),
            subCategory = emptyList(),
            onRetry = {},
            onResume = {},
            navigate = { _, _ -> }
        )
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true,
    name = "Marathon Categories"
)
@Composable
fun MarathonCategorySelectionPreview() {
    SpeedDrillsTheme {
        MarathonTimeSelectionSheet(
            status = Status.Success,
            ongoingQuiz = null,
            availableOptions = listOf(
                DrillDetails(id = "1", time = 30_000L, lives = 0, noOfQues = 0, type = QuizType.MarathonDrill),
                DrillDetails(id = "1", time = 60_000L, lives = 0, noOfQues = 0, type = QuizType.MarathonDrill),
                DrillDetails(id = "3", time = 90_000L, lives = 0, noOfQues = 0, type = QuizType.MarathonDrill),
            ),
            onRetry = {},
            onResume = {},
            onItemClick = {}
        )
    }
}


@Composable
fun SelectedChapterSheet(
    selectedChapter: List<Chapter>,
    event : (MarathonEvent) -> Unit,
    hideSheet: () -> Unit,
) {

    // Close the sheet once the last chapter has been removed
    LaunchedEffect(key1 = selectedChapter.size) {
        // Keyed on the list size, this effect runs on first composition and after every change in
        // count. A sheet opened with an empty list, as in the preview, calls hideSheet
        // immediately.
        if(selectedChapter.isEmpty())
            hideSheet()
    }

    Column(
        modifier = Modifier
            .padding(horizontal = generalPadding, vertical = 0.dp)
            .padding(bottom = halfGeneralPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = halfGeneralPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header count follows the list size; for example, three chapters read "Marathon
            // Topic (3)".
            Text(
                text = "Marathon Topic (${selectedChapter.size})",
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h2
            )

            // Clearing is sent as OnClearSelectedChapter. Any resulting empty list then reaches
            // the size-keyed effect above, which hides the sheet.
            TextButton(
                onClick = {
                    event.invoke(MarathonEvent.OnClearSelectedChapter)
                }
            ) {
                Text(
                    text = "CLEAR SELECTION",
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h3
                )
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Rows are given no keys, so LazyColumn tracks them by position; removing a chapter
            // shifts the ones below up by one.
            items(selectedChapter) { chapter ->

                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Text(
                        text = chapter.title,
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.h3
                    )

                    // The close icon sends OnChapterSelected with this chapter and does not edit
                    // the list itself; the row disappears only when the caller passes a list
                    // without it.
                    IconButton(
                        onClick = {
                            event.invoke(MarathonEvent.OnChapterSelected(chapter))
                        }
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            tint = MaterialTheme.colors.onBackground,
                            contentDescription = "Close"
                        )
                    }
                }

            }
        }
    }

}

@Preview(showBackground = true)
@Composable
fun SelectedChapterSheetPreview(){
    SpeedDrillsTheme {
        SelectedChapterSheet(
            selectedChapter = listOf(),
            event = {},
            hideSheet = {}
        )
    }
}


@Composable
fun LanguageSelectionSheet(isEnglish: Boolean, onSelection: (Int) -> Unit, onContinueClick: () -> Unit){
    Column(modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The row has a fixed height of 52 dp, with the label at the start and the switch at the
        // end because of SpaceBetween.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = generalPadding, vertical = quarterGeneralPadding)
            .height(52.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ){
            Text("Language Hindi",
                style = MaterialTheme.typography.h4)
            // The 26 dp box, clipped to a fully rounded shape, bounds the switch and rounds off
            // anything it draws past that height.
            Box(modifier = Modifier
                .height(26.dp)
                .clip(RoundedCornerShape(50)),
                contentAlignment = Alignment.TopStart
            ){
                // The switch is on when Hindi is selected; it reports 1 when switched on, 0 when off.
                SwitchM3(checked = !isEnglish,{
                    if(it)
                        onSelection(1) else onSelection(0)
                },
                    modifier = Modifier,
                    checkedTrackColor = colorThemeRed, uncheckedTrackColor = Color.DarkGray, uncheckedBorderColor = Color.DarkGray )
            }
        }

        // Continue only calls onContinueClick. The language value was already reported by the
        // switch, and nothing here waits for it.
        DrillFilledButton(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = generalPadding, vertical = 0.dp)
            .padding(bottom = halfGeneralPadding),
            text = "Continue") {
            onContinueClick()
        }
    }
}


// Lays out the achievement's title, icon, description and completion status,
// in either the completed or the locked state.
@Composable
fun AchievementSheet(achievement: Achievement) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(generalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = achievement.title,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h1,
        )

        Spacer(modifier = Modifier.height(generalPadding + quarterGeneralPadding))

        // The box alpha and the image alpha multiply. A locked achievement draws its image at 0.6
        // × 0.3 = 0.18 opacity and its lock icon at 0.6; a completed one draws both at full
        // opacity.
        Box(
            modifier = Modifier.alpha(alpha = if (achievement.isCompleted) 1f else 0.6f),
            contentAlignment = Alignment.Center,
        ) {
            ImageFromUrl(
                Modifier.alpha(if (!achievement.isCompleted) .3f else 1f),
                imageUrl = achievement.icon,
                shape = CircleShape,
                size = 150.dp,
            )
            if (!achievement.isCompleted) {
                // The lock icon is centred over the 150 dp circular image only while the
                // achievement is not completed.
                Icon(
                    imageVector = Icons.Default.Lock,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = Color.White
                )
            }
        }

        Spacer(modifier = Modifier.height(generalPadding + quarterGeneralPadding))

        Text(
            text = achievement.desc,
            color = secondaryTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4,
        )

        Spacer(modifier = Modifier.height(generalPadding))

        if (achievement.isCompleted) {
            // The completed pill fills with the achievementCompletedCardColor gradient and draws
            // its 1 dp border with the same colors reversed, so the border gradient runs opposite
            // to the fill.
            Box(
                modifier = Modifier
                    .border(
                        1.dp,
                        brush = Brush.linearGradient(achievementCompletedCardColor.reversed()),
                        RoundedCornerShape(50)
                    )
                    .background(
                        Brush.linearGradient(achievementCompletedCardColor),
                        RoundedCornerShape(50)
                    )
                    .padding(horizontal = generalPadding, vertical = halfGeneralPadding),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "Completed",
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4,
                )
            }
        } else {
            // The locked pill uses separate border and fill gradients and narrower horizontal
            // padding than the completed pill.
            Box(
                modifier = Modifier
                    .border(
                        1.dp,
                        brush = Brush.linearGradient(achievementBorderColor),
                        RoundedCornerShape(50)
                    )
                    .background(
                        Brush.linearGradient(achievementCardColor),
                        RoundedCornerShape(50)
                    )
                    .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // The progress text reads the two counts straight from the achievement; for
                // example, currentCount 3 and maxCount 10 read "Completed 3 out of 10".
                Text(
                    text = "Completed ${achievement.currentCount} out of ${achievement.maxCount}",
                    color = Color(0xFF4D1604),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4,
                )
            }
        }
    }
}


// Sheet with a text field for writing a doubt and a button that submits the typed text.
@Composable
fun DoubtSheet(
    modifier: Modifier = Modifier,
    onSubmit: (String) -> Unit
) {
    // The typed text lives only in this composable's remembered state. It starts empty on each new
    // entry into composition and is not cleared after submit.
    var doubt by remember { mutableStateOf("") }
    // imePadding is applied before the other paddings, so the whole column, button included, moves
    // up above the on-screen keyboard.
    Column(
        modifier = modifier
            .imePadding()
            .padding(horizontal = GeneralPadding)
            .padding(top = HalfGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(HalfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Write your Doubt",
            style = MaterialTheme.typography.h2
        )
        // The field grows from 60 dp up to 300 dp and shows at least two lines. The error colors
        // are set, but nothing here switches the field into the error state.
        OutlinedTextField(
            value = doubt,
            onValueChange = {
                doubt = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(60.dp, 300.dp),
            label = { Text("Write doubt here") },
            minLines = 2,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = MaterialTheme.colors.onBackground,
                errorCursorColor = ColorThemeRed,
                unfocusedBorderColor = Color.DarkGray,
                errorBorderColor = ColorThemeRed,
                unfocusedLabelColor = TertiaryTextColor,
                errorLabelColor = ColorThemeRed
            )
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(QuarterGeneralPadding)
        )
        // The button passes the current text to onSubmit exactly as typed. No trimming or empty
        // check happens here, so an empty string can be sent.
        DrillFilledButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                onSubmit(doubt)
            },
            text = "Raise A Doubt"
        )
    }
}


@Composable
fun LevelBottomSheet(
    modifier: Modifier = Modifier,
    selectedLevel: DrillLevel,
    onSelection: (DrillLevel) -> Unit,
) {
    // A Box stacks the top bar and the list in the same space; the list's top padding of
    // topBarHeight is what moves it below the bar.
    Box(
        modifier = modifier
    ) {
        // elevated is false here, so no shadow is drawn under the header.
        BottomSheetTopBar(Modifier, "Select Drill Level", false)

        Column(
            modifier = Modifier.padding(
                top = topBarHeight,
                bottom = generalPadding
            ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // One row is shown per DrillLevel entry, in the enum's declared order.
            DrillLevel.entries.forEach {
                // Exactly the entry equal to selectedLevel is marked, so exactly one radio is on
                // whenever selectedLevel is a DrillLevel entry.
                val selected = selectedLevel == it
                // The whole row is the click target and reports the tapped level. Nothing is
                // stored here, so the mark moves only when the caller passes a new selectedLevel.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelection.invoke(it) }
                        .padding(
                            horizontal = generalPadding,
                            vertical = halfGeneralPadding + quarterGeneralPadding
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = "${it.text} - ${it.exams}",
                        color = secondaryTextColor,
                        style = MaterialTheme.typography.h5
                    )
                    Spacer(Modifier.weight(1f))
                    // onClick is null, which makes the radio display-only and leaves taps to the
                    // row's clickable.
                    RadioButton(
                        selected = selected,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = colorThemeRed,
                            unselectedColor = Color.Gray
                        )
                    )
                }
            }
        }

    }
}

@Preview
@Composable
private fun PlanSheetPreview() {
    SpeedDrillsTheme {
    }
}

@Preview
@Composable
private fun DoubtSheetPreview() {
    SpeedDrillsTheme {
    }
}

@Preview
@Composable
private fun AchievementSheetPreview() {
    SpeedDrillsTheme {
    }
}

@Preview
@Composable
private fun DrillLevelPreview() {
    SpeedDrillsTheme {
    }
}


/**
 * What the ongoing solo drill card shows: its chapter and how far it got.
 */
@Composable
internal fun SoloCategoryActiveDrillContent(ongoingQuiz: OnGoingDrill?) {
    // A null drill returns before any layout, so the card draws nothing and takes no space.
    ongoingQuiz ?: return
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = ongoingQuiz.displayTitle(), style = MaterialTheme.typography.h4)
        // Only the first category's title is shown; an empty category list shows an empty line.
        Text(
            text = ongoingQuiz.category.firstOrNull()?.title ?: "",
            color = secondaryTextColor,
            style = MaterialTheme.typography.body1
        )
        Text(text = ongoingQuiz.displaySolvedQues(), style = MaterialTheme.typography.body1)
    }
}

/**
 * What the ongoing marathon drill card shows: its length, progress and time left.
 */
@Composable
internal fun MarathonTimeSelectionSheetContent(ongoingQuiz: OnGoingDrill?) {
    // A null drill returns before any layout, which is what lets MarathonTimeSelectionSheet pass a
    // nullable value into its hidden section.
    ongoingQuiz ?: return
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = ongoingQuiz.displayTitle(), style = MaterialTheme.typography.h4)
        // Progress is shown before time left, the reverse of the solo card, which shows the
        // category after the title.
        Text(text = ongoingQuiz.displaySolvedQues(), style = MaterialTheme.typography.body1)
        Text(
            text = ongoingQuiz.displayTimeLeft(),
            color = secondaryTextColor,
            style = MaterialTheme.typography.body1
        )
    }
}
