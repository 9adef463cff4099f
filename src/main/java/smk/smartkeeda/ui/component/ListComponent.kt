/*
 * Turns caller lists, maps and paged data into Compose lazy lists or grids, plus a staggered grid
 * built on a custom measure policy. Each lazy builder emits the caller's header, then a body, then
 * the footer, all inside one scope and in that order. In the status overloads the body depends on
 * Status: a retry panel on Failure, a loading slot on Loading, nothing on Idle, and the items only
 * on Success. The paged builder always renders the loaded items and then reads
 * LazyPagingItems.loadState to add at most one trailing slot for loading, error or empty. The
 * private builders at the end return item lambdas that these lists pass to item or items.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.util.isTablet

/**
 * Plain list overload: every row gets a Modifier carrying horizontalPadding and verticalPadding,
 * and key goes straight to itemsIndexed, so a null key leaves rows keyed by position.
 */
@Composable
fun <T> GeneralLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = PaddingValues(0.dp),
    horizontalPadding: Dp = generalPadding,
    verticalPadding: Dp = halfGeneralPadding,
    items: List<T>,
    reverseLayout: Boolean = false,
    key: ((Int, T) -> Any)? = null,
    header: (LazyListScope.() -> Unit)? = null,
    footer: (LazyListScope.() -> Unit)? = null,
    content: @Composable (Modifier, T, Int) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = values,
        reverseLayout = reverseLayout,
    ) {
        // The header runs in the same LazyListScope before the rows, so its items come first in
        // the data order; reverseLayout flips that order on screen.
        header?.invoke(this)

        // The padding reaches a row only through the Modifier handed to content, so content must
        // apply that Modifier for the spacing to appear.
        itemsIndexed(
            items = items,
            key = key,
        ) { index, item ->
            content(
                Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
                item,
                index
            )
        }

        footer?.invoke(this)
    }
}

/**
 * Status-driven overload. It takes no key, so rows are keyed by position, and items is read only
 * while status is Success.
 */
@Composable
fun <T> GeneralLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = PaddingValues(0.dp),
    horizontalPadding: Dp = generalPadding,
    verticalPadding: Dp = halfGeneralPadding,
    items: List<T>,
    status: Status,
    onRetryClick: () -> Unit,
    reverseLayout: Boolean = false,
    header: (LazyListScope.() -> Unit)? = null,
    footer: (LazyListScope.() -> Unit)? = null,
    loading: (LazyListScope.() -> Unit)? = null,
    content: @Composable (Modifier, T, Int) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = values,
        reverseLayout = reverseLayout,
    ) {
        header?.invoke(this)

        // Failure is matched with is because it carries the error that the retry panel shows; the
        // other states are matched as single objects.
        when (status) {
            is Status.Failure -> item(
                content = failureItem(
                    status = status,
                    onRetryClick = onRetryClick
                )
            )
            // Idle adds no rows, so the list shows only the header and the footer.
            Status.Idle -> {}
            Status.Loading -> {
                // A caller-supplied loading block replaces the default entirely; without one, a
                // single spinner row with 48dp padding is added.
                if (loading != null) loading() else item(content = {
                    LoadingComponent(
                        Modifier
                            .padding(48.dp)
                            .fillMaxWidth()
                    )
                })
            }
            // Rows come only from this branch, so a non-empty items list passed with Loading or
            // Failure is not drawn.
            Status.Success -> itemsIndexed(
                items = items,
            ) { index, item ->
                content(
                    Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
                    item,
                    index
                )
            }
        }

        footer?.invoke(this)
    }
}

/**
 * Spacing overload: content gets a bare Modifier, and the gaps come only from contentPadding (half
 * padding on every side by default) and verticalArrangement.
 */
@Composable
fun <T> GeneralLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = PaddingValues(halfGeneralPadding, halfGeneralPadding),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(halfGeneralPadding),
    items: List<T>,
    reverseLayout: Boolean = false,
    key: ((Int, T) -> Any)? = null,
    header: (LazyListScope.() -> Unit)? = null,
    footer: (LazyListScope.() -> Unit)? = null,
    content: @Composable (Modifier, T, Int) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = values,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement
    ) {
        header?.invoke(this)

        itemsIndexed(
            items = items,
            key = key,
        ) { index, item ->
            content(Modifier, item, index)
        }

        footer?.invoke(this)
    }
}

/**
 * Map overload: content is a LazyListScope extension, so each entry adds its own items and may add
 * several or none; Failure uses the same retry panel as the list overloads.
 */
@Composable
fun <K, V> GeneralLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = PaddingValues(0.dp),
    items: Map<K, V>,
    status: Status,
    onRetryClick: () -> Unit,
    reverseLayout: Boolean = false,
    header: (LazyListScope.() -> Unit)? = null,
    footer: (LazyListScope.() -> Unit)? = null,
    loading: (LazyListScope.() -> Unit)? = null,
    content: LazyListScope.(K, V) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = values,
        reverseLayout = reverseLayout,
    ) {
        header?.invoke(this)

        when (status) {
            is Status.Failure -> item(
                content = mapFailureItem(
                    status = status,
                    onRetryClick = onRetryClick
                )
            )
            Status.Idle -> {}
            Status.Loading -> {
                if (loading != null) loading() else item(content = {
                    LoadingComponent(
                        Modifier
                            .padding(48.dp)
                            .fillMaxWidth()
                    )
                })
            }
            // Entries are visited in the map's own iteration order, and no key is set here, so any
            // keys are up to content.
            Status.Success -> items.forEach {
                content(it.key, it.value)
            }
        }

        footer?.invoke(this)
    }
}

/**
 * Paged list: the loaded items always come first, then the load-state slot, with half-padding gaps
 * between all rows.
 */
@Composable
fun <T : Any> GeneralPaginatedLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = PaddingValues(0.dp),
    items: LazyPagingItems<T>,
    showDivider: Boolean = false,
    onItemClick: ((T) -> Unit)? = null,
    header: (LazyListScope.() -> Unit)? = null,
    footer: (LazyListScope.() -> Unit)? = null,
    padding: Dp = generalPadding,
    emptyContent: @Composable (LazyItemScope.() -> Unit)? = null,
    loadingContent: @Composable (() -> Unit)? = null,
    emptyIndex: Int? = null,
    emptyCount: Int? = null,
    content: @Composable (Modifier, T) -> Unit,
) {
    // While nothing has loaded, a new unremembered state is built on each recomposition and the
    // caller's state is not attached, so the empty pass never acts on the caller's scroll
    // position; the caller's state is bound once itemCount is above zero.
    val lazyListState = if (items.itemCount > 0) state else LazyListState()
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = values,
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        header?.invoke(this)

        // key is null, so rows are keyed by position, and count is the current itemCount;
        // paginatedItems builds each row from its index.
        items(
            count = items.itemCount,
            key = null,
            itemContent = paginatedItems(
                items = items,
                content = content,
                padding = padding,
                showDivider = showDivider,
                onItemClick = onItemClick
            )
        )

        // Only the first matching branch adds a slot, so at most one is shown; for example, a
        // refresh that is loading with itemCount 0 shows the loader, not the empty panel.
        when {
            items.loadState.refresh is LoadState.Loading -> {
                // With loadingContent, a refresh shows 10 placeholder rows and an append shows 2;
                // without it, a single spinner is shown.
                if (loadingContent != null) items(
                    count = 10,
                    itemContent = refreshLoadingItems(loadingContent)
                )
                else item(content = {
                    LoadingComponent(
                        Modifier
                            .padding(48.dp)
                            .fillMaxWidth()
                    )
                })
            }

            // This branch is reached only when refresh is not Loading, so append placeholders
            // follow rows that are already loaded.
            items.loadState.append is LoadState.Loading -> {
                if (loadingContent != null) items(
                    count = 2,
                    itemContent = appendLoadingItems(loadingContent)
                )
                else item(content = { LoadingComponent(Modifier.fillMaxWidth()) })
            }

            // A refresh error outranks an append error, and each gets a retry panel that reads its
            // own LoadState.Error.
            items.loadState.refresh is LoadState.Error -> item(
                content = refreshErrorItem(
                    items = items
                )
            )

            items.loadState.append is LoadState.Error -> item(
                content = appendErrorItem(
                    items = items
                )
            )

            // The empty panel appears only when no load is running or failed and zero items exist.
            items.itemCount == 0 -> item(
                content = emptyItem(
                    emptyContent = emptyContent,
                    emptyIndex = emptyIndex,
                    emptyCount = emptyCount
                )
            )
        }

        footer?.invoke(this)
    }
}

/**
 * Grid variant of the padded list overload; header and footer get a LazyGridScope instead of a
 * list scope.
 */
@Composable
fun <T> GeneralLazyGridColumn(
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    values: PaddingValues = PaddingValues(0.dp),
    horizontalPadding: Dp = generalPadding,
    verticalPadding: Dp = halfGeneralPadding,
    items: List<T>,
    cells: GridCells? = null,
    reverseLayout: Boolean = false,
    key: ((Int, T) -> Any)? = null,
    header: (LazyGridScope.() -> Unit)? = null,
    footer: (LazyGridScope.() -> Unit)? = null,
    content: @Composable (Modifier, T, Int) -> Unit
) {
    // A cells value from the caller wins; otherwise a tablet gets two fixed columns and any other
    // device gets one.
    val lazyGridCells = cells ?: if (isTablet()) GridCells.Fixed(2) else GridCells.Fixed(1)

    LazyVerticalGrid(
        columns = lazyGridCells,
        modifier = modifier,
        state = state,
        contentPadding = values,
        reverseLayout = reverseLayout
    ) {
        header?.invoke(this)

        itemsIndexed(
            items = items,
            key = key,
        ) { index, item ->
            content(
                Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
                item,
                index
            )
        }

        footer?.invoke(this)
    }
}

/**
 * Staggered grid that places each child in whichever column is shortest at that moment, so columns
 * end at different heights.
 */
@Composable
fun CustomStaggeredVerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int = 2,
    horizontalSpacing: Dp = 0.dp,
    verticalSpacing: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // The policy is rebuilt only when columns or spacing changes.
    val testMeasurePolicy = remember(columns, horizontalSpacing, verticalSpacing) {
        object : MeasurePolicy {

            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {

                // Pixel gaps are rounded once per measure pass and reused for both measuring and
                // placing.
                val hSpacing = horizontalSpacing.roundToPx()
                val vSpacing = verticalSpacing.roundToPx()
                // Gaps go only between columns. For example, maxWidth 1000, hSpacing 16 and
                // columns 3 give (1000 - 32) / 3 = 322; integer division leaves 2px unused on the
                // right. columns must be at least 1, since it is a divisor here.
                val columnWidth = ((constraints.maxWidth - hSpacing * (columns - 1)) / columns).coerceAtLeast(0)
                // minWidth is 0, so a child may be narrower than its column but never wider; the
                // height bounds stay those of the parent.
                val itemConstraints = constraints.copy(minWidth = 0, maxWidth = columnWidth)
                // Each entry adds the child height plus vSpacing, so a column's total ends with
                // one trailing gap.
                val columnHeights = IntArray(columns) { 0 }

                // Children are measured in order, and each goes to the column that is shortest so
                // far: with heights [100, 60], the next child goes to column 1.
                val placeables = measurables.map { measurable ->
                    val column = testColumn(columnHeights)
                    val placeable = measurable.measure(itemConstraints)
                    columnHeights[column] += placeable.height + vSpacing
                    placeable
                }
                // The trailing gap is removed and the result is clamped to the parent bounds:
                // heights [310, 250] with vSpacing 10 give 300. With no children every column is
                // 0, and the height becomes the parent's minHeight.
                val height = columnHeights.maxOrNull()
                    ?.let { (it - vSpacing).coerceAtLeast(0) }
                    ?.coerceIn(constraints.minHeight, constraints.maxHeight)
                    ?: constraints.minHeight

                // The layout always takes the full maxWidth whatever the column contents.
                return layout(width = constraints.maxWidth, height = height) {
                    // Placement replays the same shortest-column choice on a fresh array; the
                    // heights match those used in measuring, so every child lands in the column it
                    // was measured for.
                    val columnYLengths = IntArray(columns) { 0 }
                    placeables.forEach { placeable ->
                        val column = testColumn(columnYLengths)
                        placeable.place(
                            x = (columnWidth + hSpacing) * column,
                            y = columnYLengths[column]
                        )
                        columnYLengths[column] += placeable.height + vSpacing
                    }
                }
            }
        }
    }

    Layout(
        content = content,
        measurePolicy = testMeasurePolicy,
        modifier = modifier
    )
}

// Returns the index of the shortest column (the first one on ties).
private fun testColumn(columnHeights: IntArray): Int {
    var min = Int.MAX_VALUE
    var minIndex = 0
    columnHeights.forEachIndexed { index, value ->
        if (value < min) {
            min = value
            minIndex = index
        }
    }
    // An empty array returns index 0, since no value beats the starting minimum.
    return minIndex
}


// Item builders of the lists above.

@Composable
private fun LoadingComponent(modifier: Modifier) = PagingLoadingComponent(modifier, alignCenter = true)

/**
 * Returns the row as a lambda so the list can pass it to item; retrying is left to the caller's
 * onRetryClick.
 */
private fun failureItem(status: Status.Failure, onRetryClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    PagingRetryComponent(error = status.error, onClick = onRetryClick)
}

/**
 * The map overload shows the same retry panel as the list overloads.
 */
private fun mapFailureItem(status: Status.Failure, onRetryClick: () -> Unit) = failureItem(status, onRetryClick)

/**
 * The typed content and click handler are cast to Any so that a single non-generic row builder
 * serves every item type; the click flag is true only when a handler is given.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : Any> paginatedItems(
    items: LazyPagingItems<T>,
    content: @Composable (Modifier, T) -> Unit,
    padding: Dp,
    showDivider: Boolean,
    onItemClick: ((T) -> Unit)?
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    GeneralPaginatedLazyColumnItemContent(
        items as LazyPagingItems<Any>,
        { m: Modifier, a: Any -> content(m, a as T) },
        padding,
        onItemClick != null,
        onItemClick as ((Any) -> Unit)?
    )(this, index)
    if (showDivider && index < items.itemCount - 1) androidx.compose.material.Divider(Modifier.padding(horizontal = padding))
}

/**
 * Each placeholder index just forwards to the refresh loading wrapper of loadingContent.
 */
private fun refreshLoadingItems(loadingContent: @Composable () -> Unit): @Composable LazyItemScope.(Int) -> Unit =
    { index -> GeneralPaginatedLazyColumnRefreshLoadingContent(loadingContent)(this, index) }

/**
 * Same forwarding as for refresh, using the append loading wrapper.
 */
private fun appendLoadingItems(loadingContent: @Composable () -> Unit): @Composable LazyItemScope.(Int) -> Unit =
    { index -> GeneralPaginatedLazyColumnAppendLoadingContent(loadingContent)(this, index) }

// A paging failure shown as the retry panel; the exception picks the message.
private fun Throwable?.toPagingError(): smk.smartkeeda.shared.util.Error = when (this) {
    is java.net.SocketTimeoutException -> smk.smartkeeda.shared.util.Error.TIMEOUT
    is java.io.IOException -> smk.smartkeeda.shared.util.Error.NETWORK
    else -> smk.smartkeeda.shared.util.Error.OTHER
}

/**
 * The safe cast and the nullable error mean a state that is no longer an error falls through
 * toPagingError as null and shows the OTHER message; retry asks the paging items to repeat their
 * failed load.
 */
private fun <T : Any> refreshErrorItem(items: LazyPagingItems<T>): @Composable LazyItemScope.() -> Unit = {
    PagingRetryComponent(
        error = (items.loadState.refresh as? LoadState.Error)?.error.toPagingError(),
        onClick = { items.retry() }
    )
}

/**
 * Same panel as for refresh, but the message comes from the append state.
 */
private fun <T : Any> appendErrorItem(items: LazyPagingItems<T>): @Composable LazyItemScope.() -> Unit = {
    PagingRetryComponent(
        error = (items.loadState.append as? LoadState.Error)?.error.toPagingError(),
        onClick = { items.retry() }
    )
}

// The caller's empty content, or a plain "nothing here" panel. emptyIndex/emptyCount are kept for
// callers that pass them; the panel is the same for every index.
private fun emptyItem(
    emptyContent: @Composable (LazyItemScope.() -> Unit)?,
    emptyIndex: Int?,
    emptyCount: Int?
): @Composable LazyItemScope.() -> Unit = {
    if (emptyContent != null) emptyContent() else EmptyContent(title = "Nothing here yet")
}
