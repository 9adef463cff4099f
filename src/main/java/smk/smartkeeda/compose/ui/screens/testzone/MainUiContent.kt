/*
 * Wraps the solution screen's main content in a provider that forces left-to-right layout. It then
 * builds a SolutionTestScreenMainUiContent from every parameter and renders it through Content().
 */
package smk.smartkeeda.compose.ui.screens.testzone

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel

@Composable
internal fun MainUiContent(
    uiState: SolutionTestScreenUiState,
    actions: TestZoneSolutionScreenInterface,
    viewModel: TestZoneViewModel,
    horizontalPagerState: PagerState,
    scope: CoroutineScope,
    drawerState: DrawerState,
    context: Context
) {
    // Content inside this block uses Ltr whatever layout direction surrounds it, so right-to-left
    // settings do not mirror it.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        SolutionTestScreenMainUiContent(uiState, actions, viewModel, horizontalPagerState, scope, drawerState, context).Content()
    }
}
