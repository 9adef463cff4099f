/*
 * Shows a loading state of eight placeholders stacked in a one-column lazy grid, spaced by
 * legacyGeneralPadding, with 24dp above the first and 100dp below the last.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding

@Composable
fun VideoFeedsShimmerGrid() {
    LazyVerticalGrid(
        columns = GridCells.Fixed(1),
        contentPadding = PaddingValues(top = 24.dp,bottom = 100.dp),
        verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
    ) {
        // The count is fixed at eight, and this grid scope is what allows the LazyGridItemScope
        // extension to be called.
        items(8) {
            VideoFeedShimmerItem()
        }
    }
}
