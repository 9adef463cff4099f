/*
 * Lays out the solution view's middle area with a floating button over its bottom-end corner. The
 * Box stacks MidContent, which fills the space, under PalletFloatingActionButton. The button gets
 * the caller's scope and drawer state, while the pager and summary-expand state go only to
 * MidContent.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quararo.smartread.presentation.ui.drill.DrillUiState
import kotlinx.coroutines.CoroutineScope
import smk.smartkeeda.ui.component.PalletFloatingActionButton

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
internal fun BoxScope.SolutionCrossFadeContent(
    uiState: DrillUiState,
    pagerState: PagerState,
    summaryExpandState: MutableState<Boolean>,
    scope: CoroutineScope,
    drawerState: DrawerState
) {
    Box(contentAlignment = Alignment.TopStart) {
        MidContent(
            modifier = Modifier.fillMaxSize(),
            uiState,
            pagerState, summaryExpandState
        )
        // This is declared after MidContent, so it is drawn on top of it. align puts it in the
        // bottom-end corner even though the Box defaults to top-start.
        PalletFloatingActionButton(
            modifier = Modifier.align(Alignment.BottomEnd),
            scope,
            drawerState
        )
    }
}
