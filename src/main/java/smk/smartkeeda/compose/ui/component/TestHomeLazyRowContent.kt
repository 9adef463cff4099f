/*
 * Shows one horizontal row of test cards for the free full-length test group at index, or nothing
 * when there is no group at that position. One TestItemCard is drawn for each test in the group,
 * and a trailing TestHomeExamItem card follows when the group has at least one test. The row's
 * scroll events pass through a PagerFlingConnection, which shares pullX, scope, pagerTabState and
 * tabIndex with the pager.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope

import smk.smartkeeda.compose.ui.screens.home.HomeScreenInterface
import smk.smartkeeda.compose.ui.screens.home.HomeScreenUiState
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.presentation.state.PagerTabState

/**
 * Horizontal list of the free full-length tests at [index], followed by a "see all" card
 * when the list is not empty. Horizontal scrolling is reported to the pager through a
 * nested scroll connection bound to [tabIndex].
 */
@Composable
internal fun TestHomeLazyRowContent(
    index: Int,
    tabIndex: Int,
    uiState: HomeScreenUiState,
    actions: HomeScreenInterface,
    appState: SmartKeedaAppState,
    scope: CoroutineScope,
    pagerTabState: PagerTabState,
    alphaTest: MutableState<Float>,
    alpha: MutableState<Float>
) {
    // getOrNull yields null when index is out of range, so nothing is emitted; for example, index
    // 3 with three groups draws no row.
    uiState.freeTestsFullLength.getOrNull(index)?.let { freeTestExamListModel ->
        val lazyListState = rememberLazyListState()
        // pullX is remembered so the horizontal pull offset held by the connection survives
        // recomposition.
        val pullX = remember { mutableStateOf(0f) }
        // remember has no keys, so the connection keeps the scope, pagerTabState and tabIndex from
        // the first composition even if later calls pass different values.
        val nestedScrollConnection = remember {
            PagerFlingConnection(
                offsetX = pullX,
                scope = scope,
                pagerTabState = pagerTabState,
                tabIndex
            )
        }
        LazyRow(
            modifier = Modifier.nestedScroll(nestedScrollConnection),
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
        ) {
            // All cards share the same alphaTest and alpha state objects, so a change made through
            // one card is seen by every card in the row.
            items(freeTestExamListModel.testList) { item ->
                TestItemCard(
                    testItem = item,
                    freeTestExamModel = freeTestExamListModel,
                    actions = actions,
                    alphaTest = alphaTest,
                    alpha = alpha
                )
            }

            // TestHomeExamItem returns a function, which is then called with this LazyItemScope as
            // its argument; an empty test list gets no trailing card.
            if (freeTestExamListModel.testList.isNotEmpty()) item {
                TestHomeExamItem(freeTestExamListModel, appState)(this)
            }
        }
    }
}
