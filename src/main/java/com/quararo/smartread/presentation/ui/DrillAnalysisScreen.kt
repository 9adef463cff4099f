/*
 * Shows the result of a finished drill as two tabs, an analysis summary and a leaderboard, both
 * fed by one DrillAnalysisUiState that DrillAnalysisScreenRoot collects from
 * DrillAnalysisViewModel. Data flows one way: the view model's state drives recomposition, and
 * every load or retry request goes back as a DrillAnalysisUiEvent through onEvent.
 * DrillResultScreen sends the analysis and rank loads once on entry. Each tab then wraps its
 * content in CrossFadeLayout keyed on its own status, analysisStatus or rankStatus, so the two
 * tabs load, fail and retry independently. UserRankCard and DrillUserRankTopPlayCard render
 * UserRank entries, and CreateArc draws a gradient half-arc gauge from a progress value.
 */
package com.quararo.smartread.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiEvent
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiState
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisViewModel
import smk.smartkeeda.ui.component.GeneralTabLayout
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quararo.smartread.R
import com.quararo.smartread.presentation.ui.detailed.DefaultContainer
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.zIndex
import com.quararo.smartread.domain.entities.UserRank
import smk.smartkeeda.ui.component.SDElevationLayout
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.style.TextOverflow
import smk.smartkeeda.ui.component.MainProfileImage
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.roundedCorner
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.widthIn
import smk.smartkeeda.ui.theme.colorSecondaryDark
import androidx.compose.ui.tooling.preview.Preview
import smk.smartkeeda.ui.theme.SmartReadTheme

/**
 * Entry point for the screen. args is passed unchanged to DrillResultScreen, which uses it as the
 * argument of both load events.
 */
@Composable
fun DrillAnalysisScreenRoot(
    appState: SmartReadAppState,
    viewModel: DrillAnalysisViewModel,
    args: String
) {
    // collectAsState recomposes this tree on each new state emitted by the view model, so every
    // child reads the same snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // Takes over system back while this screen is composed and routes it through
    // appState.navigateUp.
    BackHandler {
        appState.navigateUp()
    }
    // Box draws its children in order, so the optional gradient is placed first and sits behind
    // the result screen rather than over it.
    Box {
        // Lite mode shows a faint red gradient over the top half of the screen
        if (uiState.analysis.isLiteMode) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f)
                    .background(
                        Brush.verticalGradient(
                            listOf(colorThemeRed.copy(alpha = 0.08f), Color.Transparent)
                        )
                    )
            )
        }
        DrillResultScreen(uiState = uiState, args = args, onEvent = viewModel::onEvent)
    }
}

/**
 * Takes plain state and an event callback rather than the view model, which lets the preview call
 * it with a default state and a no-op handler.
 */
@Composable
internal fun DrillResultScreen(
    uiState: DrillAnalysisUiState,
    args: String,
    onEvent: (DrillAnalysisUiEvent) -> Unit
) {
    // Titles are matched to pages by position: index 0 is the analysis page and index 1 the
    // leaderboard, as in the when branches below.
    val tabs = listOf("Analysis", "Leaderboard")
    // pageCount is fixed at 2 and must stay equal to tabs.size; any page beyond the two when
    // branches would fall into the empty else branch.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // Keyed on Unit, so both loads run once when this composable enters composition and are not
    // repeated on recomposition. A new args value while the screen stays composed does not trigger
    // a reload.
    LaunchedEffect(key1 = Unit) {
        // The analysis load is sent before the rank load, and both receive the same args.
        onEvent(DrillAnalysisUiEvent.LoadAnalysis(args))
        onEvent(DrillAnalysisUiEvent.LoadRank(args))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .padding(top = generalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both pages read the same uiState, so a result from either load recomposes whichever page
        // is visible.
        GeneralTabLayout(
            tabTitles = tabs,
            initialPage = 0,
            state = pagerState,
            colors = listOf(
                MaterialTheme.colors.surface,
                MaterialTheme.colors.surface
            ),
            content = { page ->
                when (page) {
                    0 -> DrillAnalysis(uiState = uiState, onEvent = onEvent)
                    1 -> DrillUserRank(state = uiState, onEvent = onEvent)
                    else -> {}
                }
            }
        )
    }
}

/**
 * Analysis tab: greeting, rank banner, RC level gauge, question totals, the TimeLayout section and
 * the strong and weak counts, all in one vertically scrolling column wrapped in a CrossFadeLayout
 * keyed on analysisStatus.
 */
@Composable
private fun DrillAnalysis(
    modifier: Modifier = Modifier,
    uiState: DrillAnalysisUiState,
    onEvent: (DrillAnalysisUiEvent) -> Unit
) {
    // Single summary figure with its label, used in the score card row
    @Composable
    fun CardItem(
        modifier: Modifier = Modifier,
        title: String,
        value: Int
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.caption,
                color = Color(129, 58, 4)
            )
            Text(
                text = value.toString(),
                style = MaterialTheme.typography.subtitle1,
                color = Color(129, 58, 4),
                fontWeight = FontWeight.Bold
            )
        }
    }

    val scrollState = rememberScrollState()
    // The retry sends LoadAnalysis with null rather than the args used for the first load.
    CrossFadeLayout(
        modifier = modifier.fillMaxSize(),
        status = uiState.analysisStatus,
        onRetryClick = {
            onEvent(DrillAnalysisUiEvent.LoadAnalysis(null))
        }
    ) {
        // Modifier order matters here. The top padding comes before verticalScroll, so it stays
        // fixed outside the scrolling area. The later padding is applied to the scrolled content
        // and moves with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = halfGeneralPadding)
                .verticalScroll(scrollState)
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = generalPadding
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Hi ${uiState.userName}",
                style = MaterialTheme.typography.h1,
                fontWeight = FontWeight.ExtraBold,
                color = primaryTextColor
            )
            Spacer(modifier = Modifier.height(quarterGeneralPadding))
            Text(
                text = "Your ${uiState.analysis.examName} ${uiState.analysis.name} Summary is here:",
                style = MaterialTheme.typography.h4,
                textAlign = TextAlign.Center,
                color = secondaryTextColor
            )
            // Rank banner. rank and totalUser are printed exactly as the analysis holds them.
            Box(
                modifier = Modifier
                    .padding(top = halfGeneralPadding)
                    .padding(vertical = halfGeneralPadding)
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                Color(243, 226, 199),
                                Color(241, 199, 127)
                            )
                        ),
                        shape = MaterialTheme.shapes.medium
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.padding(
                        horizontal = halfGeneralPadding,
                        vertical = quarterGeneralPadding
                    ),
                    horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.raw.winner),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp)
                    )
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "Rank: ${uiState.analysis.rank}",
                            style = MaterialTheme.typography.h4,
                            color = Color(129, 58, 4),
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = "Out of ${uiState.analysis.totalUser} users",
                            style = MaterialTheme.typography.subtitle1,
                            color = Color(129, 58, 4),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            // The gauge and its labels overlap in this Box. The arc fills the box, and the label
            // column is aligned to the bottom centre, under the open side of the arc.
            Box(
                modifier = Modifier.padding(vertical = halfGeneralPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // aspectRatio(5f / 2f) makes the height two fifths of the width: a 300dp wide box
                // is 120dp tall. maxWidth and maxHeight below read these bounds.
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = halfGeneralPadding)
                        .aspectRatio(5f / 2f),
                    contentAlignment = Alignment.Center
                ) {
                    // Arc gauge showing the reading comprehension level
                    Canvas(modifier = Modifier.size(maxWidth, maxHeight)) {
                        // With no topLeft or size given, the arc's oval fills the whole canvas.
                        // Starting at 180 degrees, it begins at the left edge and sweeps clockwise
                        // over the top. The sweep scales rcLevel to half a turn: rcLevel 60 gives
                        // 180 * 60 / 100 = 108 degrees, and 100 completes the half-arc at the
                        // right edge. The stroke is centred on the oval's outline, so half of its
                        // 12dp width lies outside the canvas.
                        drawArc(
                            color = Color(241, 199, 127),
                            startAngle = 180f,
                            sweepAngle = 180f * uiState.analysis.rcLevel().toFloat() / 100f,
                            useCenter = false,
                            style = Stroke(width = 12.dp.toPx())
                        )
                    }
                }
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "My RC Level: ${uiState.analysis.rcLevel()}%",
                        style = MaterialTheme.typography.body1,
                        color = primaryTextColor
                    )
                    // A Spacer that has only padding takes its size from that padding, so this gap
                    // is twice halfGeneralPadding tall.
                    Spacer(modifier = Modifier.padding(halfGeneralPadding))
                    Text(
                        text = "Question Attempted: ${uiState.analysis.getAttemptedQues()}",
                        style = MaterialTheme.typography.h4,
                        color = primaryTextColor
                    )
                }
            }
            // clip and background use the same MaterialTheme.shapes.medium, so the gradient and
            // the row inside it are both cut to one rounded outline.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = generalPadding)
                    .clip(MaterialTheme.shapes.medium)
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                Color(243, 226, 199),
                                Color(241, 199, 127)
                            )
                        ),
                        shape = MaterialTheme.shapes.medium
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = halfGeneralPadding,
                            vertical = halfGeneralPadding
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The total comes from totalQues(), while correct, incorrect and skipped are
                    // read directly from the analysis. The three dividers get slightly darker from
                    // left to right.
                    CardItem(
                        title = "Total Questions:",
                        value = uiState.analysis.totalQues()
                    )
                    VerticalDivider(
                        modifier = Modifier.height(40.dp),
                        color = Color(129, 58, 4)
                    )
                    CardItem(
                        title = "Correct:",
                        value = uiState.analysis.correct
                    )
                    VerticalDivider(
                        modifier = Modifier.height(40.dp),
                        color = Color(119, 54, 4)
                    )
                    CardItem(
                        title = "Incorrect:",
                        value = uiState.analysis.incorrect
                    )
                    VerticalDivider(
                        modifier = Modifier.height(40.dp),
                        color = Color(110, 50, 4)
                    )
                    CardItem(
                        title = "Skipped:",
                        value = uiState.analysis.skipped
                    )
                }
            }
            TimeLayout(
                state = uiState
            )
            // Status is fixed here, so this container always shows its content once
            // the outer CrossFadeLayout has reached its content state.
            DefaultContainer(
                modifier = Modifier.padding(top = generalPadding),
                titleRes = R.string.your_strong_vs_weal_areas,
                values = PaddingValues(),
                status = Status.Success
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // The strong and weak figures reuse the correct and incorrect counts, so they
                    // always match the summary row above.
                    Text(
                        text = "Strong: ${uiState.analysis.correct}",
                        style = MaterialTheme.typography.body1,
                        color = primaryTextColor
                    )
                    Text(
                        text = "Weak: ${uiState.analysis.incorrect}",
                        style = MaterialTheme.typography.body1,
                        color = primaryTextColor
                    )
                }
            }
        }
    }
}

/**
 * Leaderboard tab: a scrolling list of ranks between two shadow layers, with the current user's
 * own rank card pinned over the bottom of the list.
 */
@Composable
private fun DrillUserRank(
    modifier: Modifier = Modifier,
    state: DrillAnalysisUiState,
    onEvent: (DrillAnalysisUiEvent) -> Unit,
) {
    // Remembered against onEvent, so CrossFadeLayout receives the same retry lambda across
    // recompositions until the handler itself changes. The retry sends LoadRank with null rather
    // than the original args.
    val onRetry = remember(onEvent) {
        { onEvent(DrillAnalysisUiEvent.LoadRank(null)) }
    }
    // Driven by rankStatus, independently of the analysis tab's status.
    CrossFadeLayout(Modifier.fillMaxSize(), state.rankStatus, onRetryClick = onRetry) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = halfGeneralPadding),
        ) {
            // The layers are ordered with zIndex. This upward shadow at 2 sits over the list at 1,
            // and the pinned bottom box at 3 sits over both.
            SDElevationLayout(Modifier.zIndex(2f), downward = false)
            // The list-building lambda is rebuilt only when state changes and becomes the
            // LazyColumn content. The items, in order, are the top-three header, one UserRankCard
            // per entry in state.ranks, and then a trailing spacer item.
            val lazyContent = remember(state) {
                { scope: LazyListScope ->
                    scope.item {
                        // The header is invoked with this item's scope, so it renders inside the
                        // first list item and scrolls away with the list.
                        DrillUserRankTopPlay(state).invoke(this)
                    }
                    // Entries appear in the order state.ranks holds them, because no sorting
                    // happens here.
                    scope.items(state.ranks) { rank ->
                        UserRankCard(data = rank)
                    }
                    scope.item {
                        ComposableSingletonsDrillAnalysisScreenKt.navigationBarSpacer(this)
                    }
                }
            }
            // The bottom content padding of halfGeneralPadding plus 100dp leaves room for the last
            // rows to scroll up past the area covered by the pinned card. The modifier parameter
            // is applied to this list, not to the outer layout.
            LazyColumn(
                modifier = modifier
                    .fillMaxSize()
                    .zIndex(1f),
                contentPadding = PaddingValues(bottom = halfGeneralPadding + 100.dp),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                content = lazyContent,
            )
            // Pinned block aligned to the bottom of the tab: a downward shadow layer drawn above
            // the current user's card.
            Box(
                modifier = Modifier
                    .zIndex(3f)
                    .align(Alignment.BottomCenter),
            ) {
                SDElevationLayout(
                    Modifier
                        .zIndex(2f),
                    downward = true,
                )
                // padding(top = 16.dp) comes before any background, so a 16dp strip at the top
                // stays uncoloured. The surface colour then fills the card area and, through
                // navigationBarsPadding, the navigation bar inset below it.
                Box(
                    modifier = Modifier
                        .zIndex(1f)
                        .align(Alignment.BottomCenter)
                        .padding(top = 16.dp)
                        .background(MaterialTheme.colors.surface)
                        .navigationBarsPadding()
                        .background(MaterialTheme.colors.surface),
                ) {
                    // The user's own row is built here rather than taken from state.ranks. Marks
                    // and question time are computed by the analysis, and the name and image come
                    // from the state.
                    UserRankCard(
                        Modifier
                            .zIndex(2f),
                        data = UserRank(
                            marks = state.analysis.marks(),
                            quesSpentTime = state.analysis.totalSpentTimeOnQues(),
                            passageReadTime = state.analysis.passageReadTime,
                            name = state.userName,
                            profileImage = state.profileImage,
                            rank = state.analysis.rank,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Podium header for entries 0, 1 and 2 of list. It shows placeholders where the list has fewer
 * than three entries.
 */
@Composable
fun DrillUserRankTopPlayCard(
    modifier: Modifier = Modifier,
    list: List<UserRank>
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.surface)
            .padding(top = halfGeneralPadding + quarterGeneralPadding),
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = halfGeneralPadding + quarterGeneralPadding),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(3) {
                // Podium order: second place left, first place centre, third place right
                val item = when (it) {
                    1 -> 0
                    2 -> 2
                    else -> 1
                }
                // getOrNull keeps short lists working. With two entries, the right-hand slot gets
                // null and shows an empty image URL and "-" for the name and the marks.
                val player = list.getOrNull(item)

                val borderWidth = 4.dp
                val size = 100.dp
                // Only first place (index 0) stays at full size. Second and third are scaled to
                // 75%, so their 100dp images appear about 75dp wide. scale changes only drawing,
                // not layout, so all three weighted slots still take equal width.
                val scale = if (item != 0) 0.75f else 1f

                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier
                            .scale(scale = scale)
                            .offset(y = 1.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier
                                .padding(bottom = halfGeneralPadding),
                        ) {
                            MainProfileImage(
                                modifier = Modifier
                                    .border(
                                        width = borderWidth,
                                        color = MaterialTheme.colors.onBackground,
                                        shape = MaterialTheme.shapes.roundedCorner
                                    )
                                    .clip(MaterialTheme.shapes.roundedCorner),
                                imageUrl = player?.profileImage ?: "",
                                username = player?.name ?: "-",
                                size = size,
                                fontSize = scaledSp(40),
                                backgroundColor = Color(104, 112, 180, 255)
                            )
                            Box(
                                modifier = Modifier.align(Alignment.BottomCenter)
                            ) {
                            }
                        }
                        Text(
                            text = player?.name ?: "-",
                            color = primaryTextColor,
                            fontSize = scaledSp(18),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.h1
                        )
                        Text(
                            text = player?.displayMarks() ?: "-",
                            color = secondaryTextColor,
                            fontSize = scaledSp(18),
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }
        // Downward shadow under the podium row.
        SDElevationLayout(downward = true)
    }
}

// Draws a half-arc of gradient stroke inside a box of a given size.
@Composable
fun CreateArc(
    progress: Float,
    boxSize: Dp = 100.dp,
    colors: List<Color>,
    strokeWidth: Float = 40f
) {
    // drawWithCache keeps the brush until the box size changes, while the arc itself is redrawn in
    // onDrawWithContent. horizontalGradient with default bounds spans only the box width, so parts
    // of the arc beyond the box take the end colours.
    Box(
        modifier = Modifier
            .size(boxSize)
            .drawWithCache {
                // Brush for gradient coloring (left → right)
                val brush = Brush.horizontalGradient(colors)
                onDrawWithContent {
                    // The oval is twice the box in each direction and shifted left by half the
                    // width, so its centre falls at the middle of the box's bottom edge. For a 100
                    // by 100 px box, the oval spans x from -50 to 150 and y from 0 to 200. The
                    // half-arc starts at (-50, 100), peaks at (50, 0) and ends at (150, 100), so
                    // its ends lie outside the box.
                    val arcSize = Size(size.width * 2, size.height * 2)
                    val topLeft = Offset(-(size.width / 2), 0f)
                    // strokeWidth is in pixels, not dp, and the round caps extend past each end of
                    // the arc by half that width. With progress 0.5 the sweep is 90 degrees and
                    // stops at the top centre.
                    val stroke = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Round
                    )
                    // Draw the arc based on progress (0f → 1f)
                    drawArc(
                        brush = brush,
                        startAngle = 180f,
                        sweepAngle = progress * 180f,
                        useCenter = false,
                        topLeft = topLeft,
                        size = arcSize,
                        style = stroke
                    )
                }
            }
    )
}

// Card that draws the user's rank, profile image, name, time and marks.
@Composable
fun UserRankCard(
    modifier: Modifier = Modifier,
    data: UserRank
) {
    // The horizontal padding comes before clip and background, which leaves a margin outside the
    // card. The surface colour is then confined to the rounded medium shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = halfGeneralPadding)
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colors.surface),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = halfGeneralPadding,
                vertical = halfGeneralPadding
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
        ) {
            // The 30dp minimum width for the rank keeps avatars lined up across rows with short
            // ranks; a longer rank widens its box.
            Box(
                modifier = Modifier
                    .widthIn(min = 30.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = data.rank.toString(),
                    fontSize = scaledSp(21),
                    style = MaterialTheme.typography.h2
                )
            }
            MainProfileImage(
                modifier = Modifier
                    .padding(horizontal = quarterGeneralPadding),
                imageUrl = data.profileImage,
                username = data.name,
                size = 50.dp,
                fontSize = scaledSp(16),
                backgroundColor = colorSecondaryDark
            )
            // weight(1f) takes all the remaining width, which pushes the marks text to the right
            // end of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = quarterGeneralPadding),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = data.name,
                    fontSize = scaledSp(16),
                    style = MaterialTheme.typography.body1
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The time comes from UserRank.displayTime and the marks below from
                    // displayMarks, so formatting lives in UserRank.
                    Text(
                        text = "Time : ${data.displayTime()}",
                        color = secondaryTextColor,
                        fontSize = scaledSp(14),
                        style = MaterialTheme.typography.body1
                    )
                }
            }

            Text(
                text = data.displayMarks(),
                fontSize = scaledSp(16),
            )

        }
    }
}

/**
 * Preview of the drill result screen inside the app theme.
 */
@Preview
@Composable private fun DrillResultScreenPreview() {
    // Uses a default DrillAnalysisUiState and an empty args string. The load events from
    // LaunchedEffect go to a no-op handler, so the preview shows whatever the default state's
    // statuses produce.
    SmartReadTheme {
        DrillResultScreen(DrillAnalysisUiState(), "", {})
    }
}
