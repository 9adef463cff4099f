/*
 * Renders the live drill list: a current live drill card, an optional "Upcoming" section and a
 * "Previous" section filtered by drill type and chapter. LiveClassListRoot binds the view model's
 * state and one-off events to the stateless LiveClassListScreen and turns each LiveClassListEvent
 * into a view model call or a navigation. LiveClassListScreen requests the initial load and wraps
 * MainUi in CrossFadeLayout, which is given the load status and a retry action. MainUi reports
 * drill type changes from its pager and chapter taps as events. The three card composables only
 * draw a LiveDrill and pass clicks back up.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.FilledButton
import smk.smartkeeda.compose.ui.component.GeneralTopBarLayout
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.shared.util.safeDivide
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.legacyBackground
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight
import kotlin.math.roundToInt

/**
 * Wires the screen to the view model and the app state, and is the only place here that calls the
 * view model or the nav controller.
 */
@Composable
fun LiveClassListRoot(appState: SmartKeedaAppState, viewModel: LiveClassListViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // uiState stops updating while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The block receives each LiveClassListUiOneOffEvent from uiOneOffEvent; the ShowToast branch
    // does nothing.
    viewModel.uiOneOffEvent.ObserveAsEvents {
        when (it) {
            is LiveClassListUiOneOffEvent.ShowToast -> {}
            is LiveClassListUiOneOffEvent.NavigateToDrillScreen -> {
                // This event carries no drill, so it navigates to the plain route rather than the
                // getRoute form used for NavigateDrillStart.
                appState.navController.navigate(Screen.LiveClassesStartScreen.route)
            }
        }
    }

    LiveClassListScreen(
        uiState = uiState,
        oneOffEvent = viewModel.uiOneOffEvent
    ) { event ->
        when (event) {
            // The callback writes the live status into appState.isDrillLive, so this shared app
            // state is also updated, not only this screen's uiState.
            LiveClassListEvent.LoadInitialData -> {
                viewModel.loadInitialData { status -> appState.isDrillLive.value = status }
            }

            LiveClassListEvent.NavigateUp -> {
                appState.navController.navigateUp()
            }

            is LiveClassListEvent.NavigateDrillStart -> {
                // The selected drill is encoded into the route by getRoute, so the start screen
                // receives it through navigation rather than through this view model.
                appState.navController.navigate(Screen.LiveClassesStartScreen.getRoute(event.drill))
            }

            is LiveClassListEvent.NavigateToSolution -> {
                // Previous drills go to the solution screen; PreviousDrillLayout only forwards
                // this click through an enabled button when the drill was attempted.
                appState.navController.navigate(Screen.LiveDrillSolutionScreen.getRoute(event.drill))
            }

            is LiveClassListEvent.UpdateSelectedChapter -> {
                // Only updates the stored chapter; the chapter buttons in MainUi send
                // LoadPreviousChapterData separately right after this.
                viewModel.updateChapter(event.chapterId)

            }

            is LiveClassListEvent.LoadPreviousChapterData -> {
                // id may be null: MainUi sends null for the Tournament type and a chapter id for
                // Lesson.
                viewModel.getPreviousDrillData(event.id)
            }

            is LiveClassListEvent.UpdateSelectedDrillType -> {
                // Sent from MainUi every time the pager settles on a page, including the first
                // page on first composition.
                viewModel.updateDrillType(event.type)
            }
        }
    }
}


/**
 * Main Ui attach all child and stateless component to this ui composable
 *
 * @param event
 * @param uiState
 */
@Composable
fun LiveClassListScreen(
    uiState: LiveClassListUiState,
    oneOffEvent: Flow<LiveClassListUiOneOffEvent>,
    event: (LiveClassListEvent) -> Unit
) {
    // Keyed on Unit, so the load is requested once when this composable enters composition, not
    // again on recomposition; a new request needs the retry button.
    LaunchedEffect(key1 = Unit) {
        event.invoke(LiveClassListEvent.LoadInitialData)
    }

    // CrossFadeLayout gets uiState.status and a retry action that resends the same LoadInitialData
    // event used for the first load.
    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        status = uiState.status,
        onRetryClick = { event.invoke(LiveClassListEvent.LoadInitialData) }
    ) {

        MainUi(uiState = uiState, event = event)

    }

}

/**
 * Lays out the top bar and one LazyColumn holding all sections, and turns pager and chapter
 * interactions into events.
 */
@Composable
private fun MainUi(
    uiState: LiveClassListUiState,
    event: (LiveClassListEvent) -> Unit,
) {
    // A local composable shared by the "Upcoming" and "Previous" sticky headers; its opaque
    // legacyBackground keeps scrolled rows from showing through the pinned header.
    @Composable
    fun HeadingComponent(text: String, verticalPadding: Dp = halfGeneralPadding) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.legacyBackground)
                .padding(vertical = verticalPadding, horizontal = halfGeneralPadding),
            horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            verticalAlignment = Alignment.Top
        ) {
            // A 4 by 20 dp red bar drawn to the left of the heading text.
            Spacer(
                Modifier
                    .width(4.dp)
                    .height(20.dp)
                    .background(colorThemeRed)
            )
            Text(
                text = text, style = MaterialTheme.typography.h2, color = MaterialTheme.colors.primaryTextColor
            )
        }

    }

    // The page count is tied to LiveDrillType.entries, so page N always maps to entries[N]; adding
    // an entry adds a page.
    val pagerState = rememberPagerState(pageCount = { LiveDrillType.entries.size })
    val scrollState = rememberLazyListState()
    val configuration = LocalConfiguration.current

    // Restarts every time the settled page changes: it first reports the type, then asks for that
    // type's previous drills.
    LaunchedEffect(pagerState.currentPage) {
        // Indexing is in range because the pager's page count is the size of the same entries
        // list.
        val type = LiveDrillType.entries[pagerState.currentPage]
        event.invoke(LiveClassListEvent.UpdateSelectedDrillType(type))
        when (type) {
            LiveDrillType.Tournament -> {
                event.invoke(LiveClassListEvent.LoadPreviousChapterData(null))
            }

            LiveDrillType.Lesson -> {
                // selectedChapterId is read from the uiState captured when this effect started;
                // because the effect is keyed only on the page, a later chapter change does not
                // rerun it.
                event.invoke(LiveClassListEvent.LoadPreviousChapterData(uiState.selectedChapterId))
            }

        }
    }

    // The Box stacks the top bar over the list; the list is pushed down by topBarHeight plus half
    // padding so its first row starts below the bar.
    Box(contentAlignment = Alignment.TopStart) {
        GeneralTopBarLayout(
            title = "Live Drills",
            onBackClick = { event.invoke(LiveClassListEvent.NavigateUp) },
            backArrow = true
        )


        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topBarHeight + halfGeneralPadding),
            state = scrollState,
            contentPadding = PaddingValues(vertical = halfGeneralPadding)
        ) {

            // The currently live drills come first and are not under a heading; tapping one sends
            // NavigateDrillStart with that drill.
            items(uiState.liveClass) {
                LiveDrillLayout(it) { event.invoke(LiveClassListEvent.NavigateDrillStart(it)) }
            }

            /**
             *  If we have upcoming drill add those as section
             */
            if (uiState.upComingClass.isNotEmpty()) {
                // A sticky header stays pinned at the top of the list until the next header,
                // "Previous" here, pushes it off.
                stickyHeader { HeadingComponent("Upcoming") }
                // UpcomingDrillItem is called with the whole upcoming list and the state, and the
                // function it returns is invoked with this item scope and the row index.
                items(
                    count = uiState.upComingClass.size,
                    itemContent = { UpcomingDrillItem(uiState.upComingClass, uiState)(this, it) }
                )
            }

            // Always shown, even when there are no previous drills for the chosen type and
            // chapter.
            stickyHeader { HeadingComponent("Previous") }

            item {
                // Each page shows only the drill type's label; swiping is what changes currentPage
                // and so drives the effect above.
                HorizontalPager(state = pagerState) { page ->
                    Text(
                        text = LiveDrillType.entries[page].displayText,
                        modifier = Modifier.padding(horizontal = halfGeneralPadding),
                        style = MaterialTheme.typography.body1
                    )
                }
            }

            item {
                Box() {
                    // Each chapter button sends two events in order, first to store the chapter
                    // and then to load that chapter's previous drills, so the list filter and the
                    // loaded data follow the same id.
                    Row { uiState.chapterList.forEach { chapter -> androidx.compose.material.TextButton(onClick = { event.invoke(LiveClassListEvent.UpdateSelectedChapter(chapter.id)); event.invoke(LiveClassListEvent.LoadPreviousChapterData(chapter.id)) }) { Text(chapter.name) } } }

                }
            }

            // The "Key-" prefix keeps drill keys from matching the literal "progress" key below;
            // lazy list keys must be unique, so two previous drills sharing an id would not be
            // allowed.
            items(
                uiState.getPreviousChapterData(),
                key = { "Key-${it.id}" }

            ) {
                PreviousDrillLayout(it) { event.invoke(LiveClassListEvent.NavigateToSolution(it)) }
            }

            // A fixed-key item that adds top padding after the last previous drill; the Box has no
            // content.
            item(key = "progress") {
                Box(Modifier.padding(top = halfGeneralPadding)) {

                }
            }
        }

    }

}

/**
 * Card for a drill that is live now; both the card and its "Join Now" button call the same
 * onClick.
 */
@Composable
fun LiveDrillLayout(
    drill: LiveDrill,
    onClick: () -> Unit,
) {
    // Padding comes before border and background, so the border and the light red tint are drawn
    // inside the outer spacing, and clickable comes last so the whole bordered area takes taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = halfGeneralPadding)
            .padding(horizontal = halfGeneralPadding, vertical = 2.dp)
            .border(
                1.dp,
                MaterialTheme.colors.onBackground.copy(alpha = 0.2f),
                MaterialTheme.shapes.medium
            )
            .background(colorThemeRed.copy(.05f))
            .clickable { onClick.invoke() },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(legacyGeneralPadding, 0.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // FillHeight scales the image to the 150 dp height and lets its width follow its
            // aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.live_drill_image_png),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = legacyGeneralPadding)
                    .padding(top = halfGeneralPadding)
                    .height(150.dp),
                contentScale = ContentScale.FillHeight
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = drill.drillName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = quarterGeneralPadding),
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.h2,
                )

            }


            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = quarterGeneralPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // pos only takes the values 0 and 1, so exactly two stats are shown (question
                // count, then seconds per question) and the else branch never runs.
                repeat(2) { pos ->
                    val (resource, title) = when (pos) {
                        0 -> com.quararo.smartread.R.drawable.question_mark_circled_svgrepo_com to
                                "${drill.noOfQuestion} Ques"

                        // The duration is divided by 1000 through safeDivide and rounded; if that
                        // yields the plain quotient, 12500 gives 12.5, which roundToInt turns into
                        // 13, shown as "13 Sec/Ques".
                        1 -> R.drawable.ic_time to
                                "${safeDivide(drill.durationPerQuestion, 1000L).roundToInt()} Sec/Ques"

                        else -> 0 to ""
                    }

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
                    ) {
                        Icon(
                            painter = painterResource(id = resource), contentDescription = null
                        )

                        Text(
                            text = title,
                            style = MaterialTheme.typography.body1,
                        )
                    }
                }
            }

            // Enabled regardless of drill state, so joining is always possible from this card.
            FilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = halfGeneralPadding),
                text = "Join Now",
                containerColor = Color(0xFF269648),
                enabled = true,
                onClick = { onClick.invoke() },
            )

        }
    }
}

/**
 * Card for a drill that has not started; displayTime is a function so the caller decides what time
 * text goes in the badge.
 */
@Composable
fun UpcomingDrillLayout(
    drill: LiveDrill,
    displayTime: () -> String,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = quarterGeneralPadding)
            .padding(horizontal = halfGeneralPadding)
            .border(
                1.dp,
                MaterialTheme.colors.onBackground.copy(alpha = 0.2f),
                MaterialTheme.shapes.medium
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                Text(
                    text = drill.drillName,

                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            vertical = halfGeneralPadding,
                            horizontal = halfGeneralPadding
                        ),
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.h2,
                )
                // Only the top end and bottom start corners are rounded, so the red time badge
                // sits in the card's top right corner.
                Box(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 8.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 8.dp
                            )
                        )
                        .background(colorThemeRed)
                        .padding(halfGeneralPadding, vertical = quarterGeneralPadding),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = displayTime.invoke(),
                        color = Color.White,
                        style = MaterialTheme.typography.body1
                    )
                }

            }


            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = halfGeneralPadding)
                    .padding(bottom = halfGeneralPadding),
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                horizontalAlignment = Alignment.Start
            ) {
                // Same two rows as the other cards, but laid out as label on the left and value
                // pushed right by the weighted Spacer.
                repeat(2) { pos ->
                    val rowData = when (pos) {
                        0 -> Triple(
                            com.quararo.smartread.R.drawable.question_mark_circled_svgrepo_com,
                            "Questions",
                            drill.noOfQuestion.toString()
                        )

                        1 -> Triple(
                            R.drawable.ic_time,
                            "Duration",
                            "${safeDivide(drill.durationPerQuestion, 1000L).roundToInt()} Sec/Ques"
                        )

                        else -> null
                    }

                    // rowData is null only in the else branch, which pos 0 or 1 never reaches.
                    rowData?.let {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(id = it.first), contentDescription = null,
                                modifier = Modifier.size(18.dp)
                            )

                            Text(
                                text = it.second, style = MaterialTheme.typography.body1,
                            )

                            Spacer(Modifier.weight(1f))

                            Text(
                                text = it.third, style = MaterialTheme.typography.body1
                            )

                        }
                    }
                }

            }
        }
    }
}

/**
 * Card for a past drill; the card itself is not clickable, only its button sends onClick.
 */
@Composable
fun PreviousDrillLayout(
    drill: LiveDrill,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = quarterGeneralPadding)
            .padding(horizontal = halfGeneralPadding)
            .border(
                1.dp,
                MaterialTheme.colors.onBackground.copy(alpha = 0.2f),
                MaterialTheme.shapes.medium
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                Text(
                    text = drill.drillName,
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            vertical = halfGeneralPadding,
                            horizontal = halfGeneralPadding,
                        ),
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.h2,
                )
                // The blue badge is clipped and bordered with the same shape so the tint and the
                // outline share the rounded top end and bottom start corners.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(topEnd = 8.dp, bottomStart = 8.dp))
                        .border(1.dp, colorBlue, RoundedCornerShape(topEnd = 8.dp, bottomStart = 8.dp))
                        .background(colorBlue.copy(0.15f))
                        .padding(halfGeneralPadding, vertical = quarterGeneralPadding),
                    contentAlignment = Alignment.TopStart
                ) {

                    // The time text comes from the drill itself here, unlike the upcoming card,
                    // which takes it from its caller.
                    Text(
                        text = drill.getPreviousDisplayTime(),
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                }

            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = halfGeneralPadding)
                    .padding(bottom = halfGeneralPadding),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                horizontalAlignment = Alignment.Start
            ) {
                repeat(2) { pos ->
                    val rowData = when (pos) {
                        0 -> Triple(
                            com.quararo.smartread.R.drawable.question_mark_circled_svgrepo_com,
                            "Questions",
                            drill.noOfQuestion.toString()
                        )

                        // Uses the same divide and round rule as the other cards, so a drill shows
                        // the same seconds per question in every section.
                        1 -> Triple(
                            R.drawable.ic_time,
                            "Duration",
                            "${safeDivide(drill.durationPerQuestion, 1000L).roundToInt()} Sec/Ques"
                        )

                        else -> null
                    }

                    rowData?.let {
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Icon(
                                painter = painterResource(id = it.first), contentDescription = null,
                                modifier = Modifier.size(18.dp)
                            )

                            Text(
                                text = it.second, style = MaterialTheme.typography.body1,
                            )

                            Spacer(Modifier.weight(1f))

                            Text(
                                text = it.third, style = MaterialTheme.typography.body1
                            )
                        }
                    }
                }

            }

            // isAttempted picks both the button label and whether the button is enabled, so an
            // unattempted drill shows "Not Attempted" and its enabled flag is false.
            val isAttemptedTest = drill.isAttempted

            DrillFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = halfGeneralPadding)
                    .padding(bottom = halfGeneralPadding),
                text = if (isAttemptedTest) "Solution" else "Not Attempted",
                enabled = isAttemptedTest,
                containerColor = colorThemeRed,
                shape = MaterialTheme.shapes.medium,
                onClick = { onClick.invoke() },
            )
        }
    }
}


/**
 * Preview with a default state, an event flow that never emits and an event handler that ignores
 * every event, so LoadInitialData has no effect here.
 */
@ThemePreviews
@Composable
fun LiveClassPreviewScreen(modifier: Modifier = Modifier) {
    SmartKeedaTheme {

        // MutableSharedFlow with replay 1 just satisfies the Flow parameter, since nothing is
        // emitted into it.
        LiveClassListScreen(
            uiState = LiveClassListUiState(),
            oneOffEvent = MutableSharedFlow(replay = 1)
        ) {

        }
    }
}
