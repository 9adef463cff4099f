/*
 * Renders one page of the videos pager. It picks the category whose position in `uiState.tabData`
 * matches the page index. Once that category has a paging flow, it fades in a paginated column: a
 * channel header and an "All videos" title, then one card per loaded video. `listType` is read
 * through `intValue` inside composition, so changing it recomposes the page. Value 0 switches
 * cards and loading placeholders to the large layout; any other value switches them to the small
 * layout.
 */
package com.quararo.smartread.presentation.ui.videoLectures

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import smk.smartkeeda.ui.component.AppShimmerItem
import smk.smartkeeda.ui.component.GeneralPaginatedLazyColumn
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * One instance serves every page; the page comes in with each call. `columnScope` is kept so that
 * the column version of `AnimatedVisibility` can be used. `listType` is shared state that the
 * caller can change.
 */
class VideoTabPage(
    private val uiState: VideosUiState,
    private val columnScope: ColumnScope,
    private val listType: MutableIntState,
) {

    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int
    ) {
        // Relies on the iteration order of `tabData`'s values. `VideosViewModel` builds the map
        // with `mutableMapOf`, which keeps insertion order, so page n is the n-th category passed
        // to `setTab` with a distinct title. A page index at or past the map's size throws
        // `IndexOutOfBoundsException`.
        val category = uiState.tabData.values.elementAt(page)

        // The `ColumnScope` receiver selects the column variant of `AnimatedVisibility`; the
        // default enter animation is replaced here with a plain fade-in.
        with(columnScope) {
            AnimatedVisibility(
                visible = category.videosFlow != null,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn()
            ) {
                // Collection starts only once the content is visible, that is, when a flow exists.
                // The flow is `cachedIn` the view model's scope, so revisiting a page reuses the
                // pages already loaded.
                val pagingItems = category.videosFlow?.collectAsLazyPagingItems()
                pagingItems?.let {
                    // The loading placeholder matches the card layout. For list type 0 its height
                    // follows a 1.6 aspect ratio: a 320dp-wide row is 200dp tall. Otherwise it has
                    // a fixed 80dp height.
                    GeneralPaginatedLazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        values = PaddingValues(vertical = halfGeneralPadding),
                        items = pagingItems,
                        loadingContent = {
                            if (listType.intValue == 0)
                                AppShimmerItem(
                                    modifier = Modifier
                                        .padding(
                                            horizontal = halfGeneralPadding,
                                            vertical = quarterGeneralPadding
                                        )
                                        .fillMaxWidth()
                                        .aspectRatio(1.6f),
                                )
                            else AppShimmerItem(
                                modifier = Modifier
                                    .padding(
                                        horizontal = halfGeneralPadding,
                                        vertical = quarterGeneralPadding
                                    )
                                    .fillMaxWidth()
                                    .height(80.dp),
                            )
                        },
                        header = {
                            item {
                                // The header is built from fixed literals, not from `category`.
                                // Its logo is null, so no image is drawn.
                                VideoShortInformation(
                                    channelLogo = null,
                                    channelTitle = "Sample Academy",
                                    subscribers = "140 subscribers",
                                    description = "Sample Academy\n" +
                                            "\n" +
                                            "प्रतियोगी परीक्षा की तैयारी करना चाहते हैं? तो आप बिल्कुल सही जगह पर हैं। हम नियमित रूप से विद्यार्थियों के सबसे मजेदार और इंटरैक्टिव वीडियो लाते हैं।\n" +
                                            "\n" +
                                            "इस नए Sample Learning चैनल में आपको आत्म-विकास वीडियो देखने को मिलेंगे, जो छात्रों को जीवन के योग्य प्रतिभा सीखने में मदद कर सकते हैं।\n" +
                                            "हम हमेशा सकारात्मक जीवन जीने का अवसर देने का प्रयास करते हैं।"
                                )
                                // Shares the header item with the channel info, so it scrolls away
                                // together with it.
                                Text(
                                    modifier = Modifier
                                        .padding(horizontal = halfGeneralPadding)
                                        .padding(top = halfGeneralPadding),
                                    text = "All videos",
                                    style = MaterialTheme.typography.titleMedium,
                                    color = MaterialTheme.colorScheme.onSurface,
                                )
                            }
                        },
                        content = { modifier, item ->
                            Card(
                                modifier = modifier
                                    .fillMaxWidth()
                                    .animateContentSize(),
                                contentColor = Color.Unspecified
                            ) {
                                    // `animateContentSize` on the enclosing card animates the
                                    // height change when `listType` flips between the large card
                                    // (with time shown) and the small card.
                                    if (listType.intValue == 0)
                                        VideoLargeCard(showTime = true, item = item)
                                    else
                                        VideoSmallCard(item = item)
                            }
                        }
                    )
                }
            }
        }
    }
}

// Channel header above the video list: logo (when given), title, subscriber count and about text.
@Composable
private fun VideoShortInformation(
    channelLogo: String?,
    channelTitle: String,
    subscribers: String,
    description: String,
) {
    // Children are stacked with `quarterGeneralPadding` spacing and inset horizontally to line up
    // with the list cards.
    androidx.compose.foundation.layout.Column(
        modifier = Modifier.padding(horizontal = halfGeneralPadding),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(quarterGeneralPadding)
    ) {
        // Nothing is reserved for the logo when it is null; the title moves to the top.
        channelLogo?.let { smk.smartkeeda.ui.component.ImageFromUrl(imageUrl = it, size = 48.dp) }
        Text(text = channelTitle, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
        Text(text = subscribers, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(text = description, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
    }
}
