/*
 * Renders one tab per item range, labelled "first - last", and highlights the tab at the shared
 * selected index; clicking a tab selects it and scrolls the shared list to its range inside the
 * given scope.
 */
package com.quararo.smartread.presentation.ui.myTests

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import smk.smartkeeda.ui.theme.getRoundedCorner
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding

@Composable
fun BottomPaginationTabs(
    itemRanges: State<List<IntRange>>,
    selectedTab: MutableIntState,
    scope: CoroutineScope,
    listState: LazyListState
) {
    itemRanges.value.forEachIndexed { index, range ->
        val modifier = Modifier.clip(
            shape = MaterialTheme.shapes.getRoundedCorner()
        )
        Tab(
            selected = selectedTab.intValue == index,
            onClick = {
                scope.launch {
                    // Set before the scroll so the highlight moves at once; trackSelectedTab may
                    // later reassign it from the last visible item.
                    selectedTab.intValue = index
                    // Labels treat range.first as one-based, so the range 11..20 scrolls to list
                    // index 10.
                    listState.scrollToItem(range.first - 1)
                }
            },
            modifier = modifier
        ) {
            Text(
                text = "${range.first} - ${range.last}",
                modifier = Modifier.padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
                color = primaryTextColor,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
