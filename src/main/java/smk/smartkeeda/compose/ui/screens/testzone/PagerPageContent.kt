/*
 * Builds one pager page of the test screen: a row of sub-tab chips above a cross-faded content
 * area for the selected sub-tab. Each page keeps its own observable list of chip names, which is
 * handed to initialTabSync when the data changes and to navigateTabSync when the page changes.
 * Chip taps go through ItemChipContent, and the selected name drives TabContent.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding

internal class PagerPageContent(
    private val uiState: ExamsTestScreenUiState,
    private val pagerState: PagerState,
    private val navigateToCaProTab: MutableState<Boolean>,
    private val listener: OnTestItemClickListener,
) {

    @Composable
    operator fun PagerScope.invoke(
        index: Int,
    ) {
        // Remembered per page so the list survives recomposition; being a snapshot list, any
        // change to it recomposes the chip row below.
        val items = remember {
            mutableStateListOf<String>()
        }
        val dataSetSize = uiState.listExamsTestZone.size
        val roundUpCaPro = uiState.roundUpCaProTest
        val comboCaPro = uiState.comboCaProTest
        // Restarts only when the exam list size or either CA Pro test value changes, so edits that
        // keep the size the same do not re-run initialTabSync.
        LaunchedEffect(
            key1 = dataSetSize,
            key2 = roundUpCaPro,
            key3 = comboCaPro,
            block = {
                initialTabSync(uiState, index, items)
            }
        )
        // Reading currentPage during composition makes a swipe recompose this page and restart the
        // effect below.
        val pageIndex = pagerState.currentPage
        LaunchedEffect(
            key1 = pageIndex,
            key2 = items,
            block = {
                navigateTabSync(index, pagerState, navigateToCaProTab, uiState)
            }
        )
        Column(
            modifier = Modifier.padding(
                top = if (uiState.isLiveTest.value) 60.dp else 130.dp,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no chip names the row is replaced by a spacer, so the content still starts
            // below a gap.
            if (items.isNotEmpty()) {
                LazyRow(
                    modifier = Modifier.padding(
                        top = legacyGeneralPadding,
                        bottom = 4.dp
                    ),
                    contentPadding = PaddingValues(horizontal = legacyGeneralPadding),
                    horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each chip gets a fresh ItemChipContent carrying the list, state and page
                    // index, invoked at once with the chip's position.
                    items(
                        count = items.size,
                    ) { chipIndex ->
                        ItemChipContent(
                            items = items,
                            uiState = uiState,
                            index = index,
                        )(this, chipIndex)
                    }
                }
            } else {
                Spacer(modifier = Modifier.height(legacyGeneralPadding))
            }
            // Keyed on this page's selected sub-tab name, so choosing another chip fades the old
            // TabContent into the new one; TabContent receives that name as index and the page as
            // pfIndex.
            Crossfade(
                targetState = uiState.subTabsIndex[index],
                label = ""
            ) { tabIndex ->
                TabContent(
                    index = tabIndex,
                    uiState = uiState,
                    listener = listener,
                    pagerState = pagerState,
                    pfIndex = index,
                )
            }
        }
    }
}
