/*
 * Lays out a swipeable row of live cards with a page indicator centred beneath it, separated by 10
 * dp. Each pager page is drawn by LiveCardPage from the shared item list, using the page index.
 * The caller-owned pager state drives both the pager and the indicator, so swiping moves the
 * active dot with it.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.component.HorizontalPagerIndicator
import smk.smartkeeda.ui.theme.getColorInActiveNavigationBarItem

/**
 * The opt-in covers the experimental HorizontalPager and PagerState APIs used below.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class LiveCardLayoutContent(
    private val pagerState: PagerState,
    private val modifier: Modifier,
    private val items: List<SealedLiveHomeLayout>,
    private val actions: HomeScreenInterface,
    private val pageSize: MutableState<IntSize>,
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier.padding(top = 8.dp, bottom = legacyGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The passed modifier goes on the pager only, not on the column. The pager takes its
            // page count from the caller's pagerState, and every page shares the one pageSize
            // state.
            HorizontalPager(
                state = pagerState,
                modifier = modifier
            ) { page ->
                LiveCardPage(items, actions, pageSize)(this, page)
            }
            // The indicator counts pages from items.size while the pager counts them from
            // pagerState, so the two must agree for the dots to match the pages.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                pageCount = items.size,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                activeColor = MaterialTheme.colors.primary,
                inactiveColor = getColorInActiveNavigationBarItem(MaterialTheme.colors)
            )
        }
    }
}
