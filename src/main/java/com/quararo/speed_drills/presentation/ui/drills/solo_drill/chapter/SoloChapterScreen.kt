/*
 * Shows a solo-drill chapter picker for one category: a collapsing toolbar over a list of featured
 * chapters, a topics header and regular chapters. SoloChapScreenRoot collects the view model's
 * chapter state and turns UI events into navigation or view-model calls. SoloChapterScreen asks
 * for data once, only while the status is Idle. MainContent lets CrossFadeLayout switch on that
 * status. ChapterListItem draws each row with an optional badge, and the expandable sub-category
 * composables reuse it for nested chapter lists.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.speed_drills.R
import com.quararo.speed_drills.data.repository.demoSubCategoryList
import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.domain.entities.SubCategory
import com.quararo.speed_drills.presentation.component.CollapsingToolbarLayout
import com.quararo.speed_drills.presentation.navigation.Screens
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.start.SoloDrillStartArgs
import com.quararo.speed_drills.presentation.viewModel.SoloViewModel

import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.debug.FontScalePreviews
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.gradientBackgroundColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.surfaceGradientColor

/**
 * Fixed sample state built from demoSubCategoryList, with each sub-category's numeric id turned
 * into a String id. Every entry in featuredChapter is flagged isFeatured and every entry in
 * chapter is flagged isComingSoon, so in MainContent every regular row would show the coming-soon
 * badge and be disabled.
 */
val expandedState = SoloChapterSelectionUiState(
    status = Status.Success,
    featuredChapter = demoSubCategoryList.map {
        Chapter(id = it.id.toString(), title = it.title, isFeatured = true)
    },
    chapter = demoSubCategoryList.map {
        Chapter(id = it.id.toString(), title = it.title, isComingSoon = true)
    },
)

@Composable
fun SoloChapScreenRoot(
    appState: SpeedDrillsAppState,
    viewModel: SoloViewModel,
    args: SoloChapSelectionArgs,
) {
    // The state is collected with collectAsStateWithLifecycle, so updates are only gathered while
    // the lifecycle is at least STARTED.
    val uiState by viewModel.chapterUiState.collectAsStateWithLifecycle()
    // The handler is remembered with appState, args and viewModel as keys. SoloChapterScreen gets
    // the same lambda instance until one of those three changes.
    SoloChapterScreen(
        uiState = uiState,
        category = args.category,
        onEvent = remember(appState, args, viewModel) {
            {
                // Navigation events are handled here, and every other event, such as LoadUiData,
                // goes to viewModel.onChapterEvent. The drill-start route merges the drill's id,
                // lives and question count from args.details with the category and the tapped
                // chapter.
                when (it) {
                    SoloChapterUiEvent.NavigateUp -> appState.navigateUp()
                    is SoloChapterUiEvent.NavigateToSoloDrillStart -> appState.navigate(
                        Screens.SDSoloQuizStart.getRoute(
                            SoloDrillStartArgs(
                                drillId = args.details.id,
                                category = args.category,
                                chapter = it.chapter,
                                lives = args.details.lives,
                                noOfQues = args.details.noOfQues,
                            )
                        )
                    )

                    else -> viewModel.onChapterEvent(it)
                }
            }
        }
    )
}

@Composable
fun SoloChapterScreen(
    uiState: SoloChapterSelectionUiState,
    category: Category,
    onEvent: (SoloChapterUiEvent) -> Unit,
) {
    // With Unit as the key, this runs once each time the screen enters composition and reads
    // uiState as it was then. Returning to a screen whose status is already past Idle does not
    // reload.
    LaunchedEffect(key1 = Unit) {
        if (uiState.status == Status.Idle) {
            onEvent(SoloChapterUiEvent.LoadUiData(category))
        }
    }
    // The gradient is drawn behind the whole toolbar layout, so the list area shows it too.
    Box(
        modifier = Modifier.background(Brush.verticalGradient(gradientBackgroundColor))
    ) {
        CollapsingToolbarLayout(
            title = category.title,
            icon = category.icon,
            navigateUp = {
                onEvent(SoloChapterUiEvent.NavigateUp)
            },
            content = {
                MainContent(
                    uiState = uiState,
                    category = category,
                    onEvent = onEvent,
                )
            }
        )
    }
}

@Composable
private fun MainContent(
    uiState: SoloChapterSelectionUiState,
    category: Category,
    onEvent: (SoloChapterUiEvent) -> Unit,
) {
    // The status chooses what CrossFadeLayout shows. The retry action re-sends LoadUiData for the
    // same category, and it is remembered on onEvent and category.
    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        status = uiState.status,
        onRetryClick = remember(onEvent, category) {
            { onEvent(SoloChapterUiEvent.LoadUiData(category)) }
        },
        successContent = {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(
                    start = halfGeneralPadding,
                    top = generalPadding + halfGeneralPadding,
                    end = halfGeneralPadding,
                    bottom = generalPadding,
                ),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            ) {
                // Items appear on screen in the order they are declared: featured chapters, then
                // featuredHeader, then regular chapters, then chapterHeader. A tap opens the
                // drill start for that chapter, except on a coming-soon regular chapter.
                items(uiState.featuredChapter) { chapter ->
                    ChapterListItem(
                        title = chapter.title,
                        isFeatured = chapter.isFeatured,
                        isComingSoon = chapter.isComingSoon,
                        onClick = { onEvent(SoloChapterUiEvent.NavigateToSoloDrillStart(chapter)) },
                    )
                }
                // MainContentTopicsHeader returns a block that is invoked straight away with this
                // item's scope as its receiver.
                item {
                    MainContentTopicsHeader(uiState = uiState).invoke(this)
                }
                // Unlike the featured rows, regular rows pass enabled = !isComingSoon. A
                // coming-soon chapter therefore ignores taps and shows no arrow.
                items(uiState.chapter) { chapter ->
                    ChapterListItem(
                        title = chapter.title,
                        isFeatured = chapter.isFeatured,
                        isComingSoon = chapter.isComingSoon,
                        enabled = !chapter.isComingSoon,
                        onClick = { onEvent(SoloChapterUiEvent.NavigateToSoloDrillStart(chapter)) },
                    )
                }
                // A final item drawn by listBottomSpacer closes the list after the regular
                // chapters.
                item(content = ComposableSingletonsSoloChapterScreenKt.listBottomSpacer)
            }
        }
    )
}

/**
 * As a RowScope extension it takes weight(1f), so it fills whatever width is left in the row. It
 * draws a 1dp line with a white gradient whose alpha goes 0.3, 0.35, 0.3.
 */
@Composable
fun RowScope.DrawLine(modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier
            .weight(1f)
            .height(1.dp)
            .background(
                Brush.linearGradient(
                    listOf(
                        Color.White.copy(0.3f),
                        Color.White.copy(0.35f),
                        Color.White.copy(0.3f)
                    )
                )
            )
    )
}

/**
 * The outer Box stacks an optional badge over a clickable row. enabled decides both whether taps
 * are delivered and whether the trailing arrow is drawn.
 */
@Composable
internal fun ChapterListItem(
    title: String,
    isFeatured: Boolean,
    isComingSoon: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The badge box has zIndex 2 and the row has zIndex 1, so the badge is drawn on top of the row
    // even though it comes first.
    Box(modifier = Modifier) {
        // matchParentSize makes the badge box as large as the row without adding to the Box's
        // measured size. translationY = -14f moves only the drawing, by 14 pixels rather than dp,
        // so the row's layout does not change.
        if (isFeatured || isComingSoon) {
            // Badge drawn above the row, shifted up so it overlaps the top edge
            Box(
                modifier = Modifier
                    .zIndex(2f)
                    .fillMaxWidth()
                    .matchParentSize()
                    .padding(vertical = 2.dp)
                    .graphicsLayer { translationY = -14f }
            ) {
                // If a chapter is both featured and coming soon, isComingSoon is checked first, so
                // it gets ic_comingsoon and not ic_trending.
                Image(
                    modifier = Modifier.size(45.dp),
                    painter = painterResource(
                        id = if (isComingSoon) R.drawable.ic_comingsoon else R.drawable.ic_trending,
                    ),
                    contentDescription = null
                )
            }
        }
        // clip comes before clickable, so the press ripple keeps to the medium shape. clickable
        // comes before padding, so the whole padded row responds to taps.
        Row(
            modifier = Modifier
                .zIndex(1f)
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .clickable(
                    enabled = enabled,
                    onClick = onClick,
                )
                .background(Brush.horizontalGradient(surfaceGradientColor), MaterialTheme.shapes.medium)
                .padding(
                    horizontal = generalPadding,
                    vertical = halfGeneralPadding + quarterGeneralPadding
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.h4,
            )
            // Disabled rows swap the arrow for a 24dp-high Spacer, the default Material icon size,
            // so rows keep the same height either way.
            if (enabled) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = Color.White
                )
            } else {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Draws one sub-category as a card with a header row that calls onClick. The caller owns expanded
 * and decides whether to flip it, and the chapters only appear while expanded is true.
 */
@Composable
private fun ExpandableSubCategories(
    item: SubCategory,
    expanded: Boolean,
    onClick: () -> Unit,
    onChapterClick: (Chapter) -> Unit,
) {
    // Padding is applied before clip and background, so it acts as outer margin and the surface
    // colour starts inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = generalPadding, vertical = 8.dp)
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colors.surface),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(
                    horizontal = generalPadding,
                    vertical = halfGeneralPadding + quarterGeneralPadding
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.title,
                style = MaterialTheme.typography.h4,
            )
            // The arrow stays the same whether the card is expanded or collapsed.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = Color.White
            )
        }
        // AnimatedVisibility animates the chapter list in and out as expanded changes.
        AnimatedVisibility(visible = expanded) {
            ExpandableChapter(
                chapter = item.availableChapter,
                onClick = { onChapterClick(it) },
            )
        }
    }
}

/**
 * Lists the chapters of one sub-category. Every row uses the default enabled = true, so
 * coming-soon chapters here still take taps.
 */
@Composable
private fun ExpandableChapter(
    chapter: List<Chapter>,
    onClick: (Chapter) -> Unit,
) {
    // heightIn caps the nested list at 300dp, so longer chapter lists scroll inside that height
    // and do not stretch the card.
    Box(
        modifier = Modifier.heightIn(max = 300.dp)
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
        ) {
            items(chapter) { item ->
                ChapterListItem(
                    title = item.title,
                    isFeatured = item.isFeatured,
                    isComingSoon = item.isComingSoon,
                    onClick = { onClick(item) },
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun SoloChapterSelectionScreenPreview() {
    // The preview is wrapped in SpeedDrillsTheme so that MaterialTheme values and the theme
    // paddings resolve as they do in the app.
    SpeedDrillsTheme {
        ComposableSingletonsSoloChapterScreenKt.chapterScreenPreview()
    }
}
