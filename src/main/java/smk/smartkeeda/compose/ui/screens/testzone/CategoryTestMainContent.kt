/*
 * Provides Box content that shows a HorizontalPager driven by the given PagerState. Each page
 * renders TabContent from the shared view model and app state. Nothing is drawn until
 * uiState.categoryList has entries.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel

class CategoryTestMainContent(
    val uiState: CategoryTestScreenUiState,
    val pagerTabState: PagerState,
    val viewModel: TestZoneViewModel,
    val appState: SmartKeedaAppState
) : @Composable (BoxScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(scope: BoxScope) {
        // With an empty category list the box stays blank, and no pager is created.
        if (uiState.categoryList.isNotEmpty()) {
            HorizontalPager(state = pagerTabState) { page ->
                TabContent(viewModel, page, appState)
            }
        }
    }
}
