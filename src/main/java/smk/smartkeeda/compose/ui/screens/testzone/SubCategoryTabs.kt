/*
 * Builds one Tab for each entry of uiState.listCategory, labelled with the pair's first string. A
 * tab is selected when its index equals the pager's current page, the same value
 * SubCategoryTabIndicator reads. Clicking a tab launches an animated pager scroll in the supplied
 * scope, and the resulting page change updates both the selection and the indicator.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.presentation.state.PagerTabState
import smk.smartkeeda.ui.theme.getColorTextSecondary

internal class SubCategoryTabs (
    private val uiState: SubCategoryTestScreenUiState,
    private val pagerState: PagerTabState ,
    private val scope: CoroutineScope
)  : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each list index is also used as a pager page index, so listCategory must be in the same
        // order as the pager's pages; the pair's Int is not read here.
        uiState.listCategory.forEachIndexed{index , tab ->
            Tab(
                modifier = Modifier
                    .fillMaxHeight()
                    .zIndex(4f),
                selected = pagerState.pagerState.currentPage == index,
                onClick = {
                    scope.launch {
                        // animateScrollToPage suspends until the animation ends, so it runs in a
                        // coroutine launched from the scope rather than in the click callback.
                        pagerState.pagerState.animateScrollToPage(index)
                    }
                },
                text = {
                    Text(
                        text = tab.first,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h4
                    )
                },
                selectedContentColor = Color.White,
                unselectedContentColor = MaterialTheme.colors.getColorTextSecondary(),
            )
        }
    }
}
