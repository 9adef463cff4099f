/*
 * Shows video categories as scrollable tabs whose pages list videos as cards that open the video
 * link when tapped. VideoScreenRoot collects the view model's UI state and the app-wide home
 * state, then hands VideoScreen a loadTab callback that asks the view model to set the tab from
 * the home state's videoCategory. VideoScreen starts that load once while the status is Idle. It
 * keeps a grid/list toggle value that FilterOption writes and the tab pages receive, and it wraps
 * the tabs in CrossFadeLayout, whose retry calls loadTab again. The two card composables take a
 * YoutubeVideoItem and show its thumbnail, title and the date part of publishedAt.
 */
package com.quararo.smartread.presentation.ui.videoLectures

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.presentation.state.SmartReadAppState
import smk.smartkeeda.domain.entities.YoutubeVideoItem
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.component.NoDataText
import smk.smartkeeda.ui.component.ScrollableTabLayout
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.GeneralPadding
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.util.openSocialLinks

/**
 * Both flows are collected with collectAsStateWithLifecycle, so updates are collected only while
 * the lifecycle is at least STARTED, and each new emission recomposes this function.
 */
@Composable
fun VideoScreenRoot(
    appState: SmartReadAppState,
    viewModel: VideosViewModel
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val homeUiState by appState.homeUiState.collectAsStateWithLifecycle()
    // homeUiState is a delegated property, so the loadTab lambda reads its value each time it
    // runs. A later retry therefore uses the videoCategory current at that moment, not the one
    // seen at first composition.
    VideoScreen(state,
        loadTab = {
            viewModel.setTab(homeUiState.videoCategory)
        },
        onBack = { appState.navigateUp() })
}

@Composable
internal fun VideoScreen(
    state: VideosUiState,
    loadTab: () -> Unit,
    onBack: () -> Unit
) {
    // 0 selects the grid-icon option and 1 the list-icon option, starting at 0. It is kept with
    // remember rather than rememberSaveable, so it survives recomposition but resets to 0 when the
    // activity is recreated.
    val listType = remember { mutableIntStateOf(0) }

    // Keyed on Unit, this runs only once, when VideoScreen enters composition, and it checks the
    // state captured at that moment. Any status other than Idle skips the call, so a screen that
    // already has data or is loading does not reload.
    LaunchedEffect(Unit) {
        if (state.status == Status.Idle) loadTab()
    }
    Column(
        Modifier
            .fillMaxSize()
            .statusBarsPadding(),
    ) {
        GeneralTopBar(
            title = "SmartRead Playlist",
            onBack = onBack,
        ) {
            FilterOption(listType)
        }
        // weight(1f) gives the tabs all the height left below the top bar. Each page passes the
        // state, the enclosing Column scope and listType to VideoTabPage, then calls the returned
        // value with the tab layout's receiver and the page index.
        CrossFadeLayout(
            Modifier.weight(1f), status = state.status, onRetryClick = { loadTab() }
        ) {
            // Tab titles follow the key order of tabData; each page shows its category's paged
            // videos.
            ScrollableTabLayout(
                Modifier.fillMaxSize(),
                tabTitles = state.tabData.keys.toList(),
            ) { page ->
                VideoTabPage(state, this@Column, listType)(this, page)
            }
        }
    }
}

/**
 * Writes 0 or 1 into the shared listType when an icon is tapped. The chosen icon gets a
 * colorThemeRed background and the other gets Color.Unspecified. Because background and clickable
 * come before padding, both the highlight and the tap target cover the padded area around the 18dp
 * icon.
 */
@Composable
private fun FilterOption(listType: MutableIntState) {
    Row(
        modifier = Modifier.background(MaterialTheme.colors.background),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip and border use the same shapes.small, so the red highlight of the end icons is cut
        // to the border's rounded corners.
        Row(
            Modifier
                .clip(MaterialTheme.shapes.small)
                .border(1.dp, dividerColor, MaterialTheme.shapes.small),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painterResource(id = R.drawable.grid_2_horizontal_svgrepo_com),
                contentDescription = null,
                modifier = Modifier
                    .background(if (listType.intValue == 0) colorThemeRed else Color.Unspecified)
                    .clickable { listType.intValue = 0 }
                    .padding(horizontal = 8.dp, vertical = quarterGeneralPadding)
                    .size(18.dp)
            )
            VerticalDivider(Modifier.height(28.dp))
            Icon(
                painterResource(id = R.drawable.list_svgrepo_com),
                contentDescription = null,
                modifier = Modifier
                    .background(if (listType.intValue == 1) colorThemeRed else Color.Unspecified)
                    .clickable { listType.intValue = 1 }
                    .padding(horizontal = 8.dp, vertical = quarterGeneralPadding)
                    .size(18.dp)
            )
        }
    }
}

/**
 * The row has a fixed 80dp height, and the thumbnail's width follows from its 16:9 ratio: 80 × 16
 * / 9 ≈ 142dp. The Surface and the thumbnail each call openSocialLinks with the same URL and
 * package name, so a tap anywhere on the card opens the video.
 */
@Composable
fun VideoSmallCard(modifier: Modifier = Modifier, item: YoutubeVideoItem) {
    val context = LocalContext.current
    Surface(
        onClick = {
            openSocialLinks(context, item.videoUrl, "com.youtube.android")
        },
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        elevation = 4.dp
    ) {
        Row(modifier = Modifier.height(80.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            ImageFromUrl(
                Modifier.aspectRatio(16f/9),
                item.thumbnailUrl,
                size = null,
                scale = ContentScale.FillBounds,
                onClick = { openSocialLinks(context, item.videoUrl, "com.youtube.android") }
            )
            // weight(1f) takes the width left after the thumbnail. SpaceBetween pins the title to
            // the top and the date row to the bottom of the 80dp height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = halfGeneralPadding)
                    .padding(top = halfGeneralPadding, bottom = quarterGeneralPadding),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    item.title,
                    style = MaterialTheme.typography.body1,
                    color = primaryTextColor,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = quarterGeneralPadding),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // split("T")[0] keeps only the text before the first "T" of an ISO-style
                    // timestamp, dropping the time. If there is no "T", split returns the whole
                    // string as its only element, so index 0 always exists.
                    Text(
                        item.publishedAt.split("T")[0],
                        style = MaterialTheme.typography.subtitle1,
                        color = secondaryTextColor,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Lays out a full-width 16:9 thumbnail above the title, with the h4 style and at most two lines.
 * showTime chooses between a right-aligned publish date and a plain gap, so callers can hide the
 * date without changing the card's bottom spacing much.
 */
@Composable
fun VideoLargeCard(modifier: Modifier = Modifier, showTime: Boolean, item: YoutubeVideoItem) {
    val context = LocalContext.current
    Surface(
        onClick = {
            openSocialLinks(context, item.videoUrl, "com.youtube.android")
        },
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        elevation = 4.dp
    ) {
        Column {
            ImageFromUrl(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f/9),
                imageUrl = item.thumbnailUrl,
                size = null,
                scale = ContentScale.FillBounds,
                onClick = { openSocialLinks(context, item.videoUrl, "com.youtube.android") }
            )

            Column(
                modifier = Modifier
                    .padding(horizontal = halfGeneralPadding)
                    .padding(top = halfGeneralPadding, bottom = quarterGeneralPadding)
            ) {
                Text(item.title,
                    style = MaterialTheme.typography.h4,
                    color = primaryTextColor, maxLines = 2, overflow = TextOverflow.Ellipsis)
                if(showTime){
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = quarterGeneralPadding),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            item.publishedAt.split("T")[0],
                            style = MaterialTheme.typography.subtitle1,
                            color = secondaryTextColor,
                            maxLines = 1
                        )
                    }
                } else {
                    // Stands in for the date row when showTime is false, keeping a
                    // halfGeneralPadding gap under the title.
                    Spacer(modifier = Modifier.height(halfGeneralPadding))
                }
            }
        }
    }
}

/**
 * Used only by Compose tooling previews, with a background shown. It composes inside
 * SmartReadTheme and is not called by any screen code here.
 */
@Composable
@Preview(showBackground = true)
private fun MyTestsPreview() {
    SmartReadTheme {
    }
}
