/*
 * Draws the filter chip for one tab index and ties it to the pager. The chip shows as selected
 * when the pager's current page equals its index, and a click animates the pager to that page. The
 * tab list, pager state and coroutine scope come from the caller, so each chip index must line up
 * with the pager page of the same tab.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.smartcourse.util.LectureTab
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.primaryTextColor

@OptIn(ExperimentalMaterialApi::class)
internal class IndexedFilterChip(
    private val items: List<LectureTab>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope
){
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope,index: Int) {
        // The index must lie within items, or this lookup throws.
        val title = items[index]
        FilterChip(
            modifier = Modifier,
            selected = pagerState.currentPage == index,
            onClick = remember(scope, pagerState, index) {
                {
                    // animateScrollToPage suspends, so it runs in a launched coroutine, and each
                    // click launches its own.
                    scope.launch {
                        pagerState.animateScrollToPage(index)
                    }
                }
            },
            colors = ChipDefaults.filterChipColors(
                backgroundColor = MaterialTheme.colors.newColorSurfaceColor,
                contentColor = MaterialTheme.colors.primaryTextColor,
                selectedBackgroundColor = colorThemeRed,
                selectedContentColor = Color.White,
            ),
            content = { with(TabLabel(title)) { invoke() } }
        )
    }
}
