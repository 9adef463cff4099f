/*
 * Lays out lists in two ways: a non-lazy two-column grid that splits items by index parity, and a
 * paged LazyColumn fed by LazyPagingItems. The paged column emits, in order, an optional header,
 * one row per item slot, at most one status row chosen from the paging load states, and an
 * optional footer. Each item row is drawn by the caller's content lambda. That lambda receives a
 * modifier carrying horizontal padding, click handling and a scale taken from listAnimation().
 */
package smk.smartkeeda.compose.ui.component

import smk.smartkeeda.ui.component.EmptyContent
import smk.smartkeeda.ui.component.AppProgressIndicator
import androidx.compose.ui.res.stringResource
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import android.annotation.SuppressLint
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.component.listAnimation

/**
 * Only list.size is read here, and each listItem call gets an index and must look the element up
 * itself. An empty list draws two empty columns.
 */
@androidx.compose.runtime.Composable
fun <T> StaggeredNonLazyGridList(
    list: androidx.compose.runtime.snapshots.SnapshotStateList<T>,
    values: androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(0.dp),
    listItem: @Composable (index: Int) -> Unit
) {
    // Integer division: for 5 items this is 2, so the right column gets indices 1 and 3, and the
    // left column gets 0 and 2 here and 4 from the odd-count branch below.
    val itemsPerColumn = list.size / 2

    // Even indices fill the left column, odd indices the right one
    Row(
        modifier = Modifier
            .animateContentSize()
            .padding(values)
            .fillMaxSize()
            .padding(legacyGeneralPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            repeat(itemsPerColumn) { index ->
                listItem(index * 2)
            }

            // An odd count leaves the last item at the end of the left column
            if(list.size % 2 != 0){
                // For a size of 5 this is 4, the next even index after the loop's 0 and 2, so no
                // index is drawn twice or skipped.
                listItem(list.size - 1)
            }
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The highest odd index here is 2 * itemsPerColumn - 1, which is always below
            // list.size.
            repeat(itemsPerColumn) { index ->
                listItem(index * 2 + 1)
            }
        }
    }
}

/**
 * Clicks stay off unless enabled is true, and when enabled with a null onItemClick a tap does
 * nothing. When placeholder is given, placeholderImage and placeholderTitle are not used.
 */
@androidx.compose.runtime.Composable
fun <T : Any> GeneralPaginatedLazyColumn(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    state: androidx.compose.foundation.lazy.LazyListState = androidx.compose.foundation.lazy.rememberLazyListState(),
    values: androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(
        0.dp
    ),
    items: androidx.paging.compose.LazyPagingItems<T>,
    horizontalPadding: Dp = legacyGeneralPadding,
    enabled: Boolean = false,
    onItemClick: ((T) -> Unit)? = null,
    header: (@Composable LazyItemScope.() -> Unit)? = null,
    @SuppressLint("ComposableLambdaParameterNaming")
    footer: (@Composable LazyItemScope.() -> Unit)? = null,
    @SuppressLint("ComposableLambdaParameterNaming")
    placeholder: (@Composable LazyItemScope.() -> Unit)? = null,
    placeholderImage: Int? = null,
    placeholderTitle: Int? = null,
    content: @Composable (Modifier, T) -> Unit
) {
    // An empty list gets a fresh state instead of the caller's one
    val listState = if (items.itemCount <= 0) LazyListState() else state
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = values,
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
    ) {
        if (header != null) {
            item {
                header()
            }
        }
        // Reading items[index] lets the paging library see which positions are reached and load
        // further pages. A slot whose data is not loaded yet is null, renders nothing and still
        // takes its index.
        items(count = items.itemCount) { index ->
            val item = items[index]
            val animatable = listAnimation()

            animatable.let {
                if (item != null) {
                    // Keyed on onItemClick and item, so the click lambda is rebuilt only when
                    // either of them changes.
                    val onItemClicked: () -> Unit = remember(onItemClick, item) {
                        {
                            onItemClick?.invoke(item)
                        }
                    }

                    val modifiers = Modifier
                        .padding(horizontal = horizontalPadding)
                        .clickable(enabled, onClick = onItemClicked)
                        .fillMaxWidth()

                    // animatable.value is read each time the layer block runs, not when the item
                    // composes, so scaleX and scaleY follow it; for example, 0.5 draws the item at
                    // half size around its center.
                    val graphicsModifier: GraphicsLayerScope.() -> Unit = remember(animatable) {
                        {
                            scaleX = animatable.value
                            scaleY = animatable.value
                        }
                    }

                    content(
                        modifiers.graphicsLayer(
                            graphicsModifier
                        ),
                        item
                    )
                }
            }
        }
        // Only the first matching branch adds a row. A running refresh comes before everything
        // else, so with refresh Loading and append Error the user sees Loader and not the paging
        // retry row. The empty placeholder appears only when no load is running or has failed and
        // itemCount is 0.
        if (items.loadState.refresh is LoadState.Loading) {
            item {
                Loader()
            }
        } else if (items.loadState.append is LoadState.Loading) {
            item {
                PaginatedLoader()
            }
        } else if (items.loadState.refresh is LoadState.Error) {
            item {
                // items.retry() re-runs the failed load, and the same call serves both the
                // full-page retry row and the paging retry row.
                RetryComponent(
                    onRetryClick = {
                        items.retry()
                    }
                )
            }
        } else if (items.loadState.append is LoadState.Error) {
            item {
                PagingRetryComponent(
                    onClick = {
                        items.retry()
                    }
                )
            }
        } else if (items.itemCount == 0) {
            item {
                if (placeholder != null) {
                    placeholder()
                } else {
                    EmptyContent(
                        imageRes = placeholderImage,
                        title = placeholderTitle?.let { stringResource(it) }
                    )
                }
            }
        }
        // The footer is added after any status row, so it always comes last.
        if (footer != null) {
            item {
                footer()
            }
        }
    }
}

// The progress shown in place of the list while its first page loads.
@Composable
private fun Loader() {
    Box(Modifier.fillMaxWidth().padding(legacyGeneralPadding), contentAlignment = Alignment.Center) {
        AppProgressIndicator()
    }
}

// The small progress shown under the list while a next page loads.
@Composable
private fun PaginatedLoader() {
    Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
        // Sized to 24dp with a 2dp stroke, so the paging row stays shorter than the full Loader.
        CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
    }
}
