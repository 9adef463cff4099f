/*
 * Draws the selected-tab highlight as a pill 50.dp tall, inset by 2.dp and clipped to fully
 * rounded ends. Its position comes from the pager's current page, so it moves whenever that page
 * changes, including when SubCategoryTabs scrolls the pager on a tab click.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import smk.smartkeeda.presentation.state.PagerTabState
import smk.smartkeeda.ui.theme.getColorTabPrimaryIndicator

internal class SubCategoryTabIndicator (
    private val pagerState: PagerTabState
)  :
    @Composable
    (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // Falls back to the first tab while the pager page has no matching tab position yet
        val currentTabPosition = tabPositions.getOrNull(pagerState.pagerState.currentPage)

        TabRowDefaults.Indicator(
            modifier = with(TabRowDefaults) {
                // Needs at least one tab position: first() throws on an empty list.
                Modifier.tabIndicatorOffset(currentTabPosition ?: tabPositions.first())
            }
                .padding(2.dp)
                .clip(RoundedCornerShape(50)),
            height = 50.dp,
            color = MaterialTheme.colors.getColorTabPrimaryIndicator(),
        )
    }
}
