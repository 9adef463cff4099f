/*
 * Draws the pill-shaped highlight behind the selected tab and moves it with the pager's current
 * page. It reads currentPage from pagerTabState on each recomposition, so it follows page changes
 * without holding any state of its own.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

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

class TabIndicator(
    private val pagerTabState: PagerTabState,
) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // The 2dp padding insets the indicator inside the tab's bounds, and the 50 percent corner
        // radius turns the 50dp-high bar into a pill.
        TabRowDefaults.Indicator(
            with(TabRowDefaults) {
                // currentPage must be a valid index into tabPositions, so the pager cannot have
                // more pages than the tab row has tabs.
                Modifier.tabIndicatorOffset(tabPositions[pagerTabState.pagerState.currentPage])
            }
                .padding(2.dp)
                .clip(RoundedCornerShape(50)),
            height = 50.dp,
            color = getColorTabPrimaryIndicator(MaterialTheme.colors)
        )
    }
}
