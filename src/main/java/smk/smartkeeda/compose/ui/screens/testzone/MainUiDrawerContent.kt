/*
 * Builds the navigation drawer's content by wrapping the constructor's state and callbacks into
 * lambdas and passing them to DrawerContent. Snack text goes into appState.snackMessage, section
 * changes go straight to action, and page scrolls run as a main-dispatcher coroutine in scope.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.StartTestInterface
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel

internal class MainUiDrawerContent(
    private val viewModel: TestZoneViewModel,
    private val drawerState: DrawerState,
    private val appState: SmartKeedaAppState,
    private val action: StartTestInterface,
    private val scope: CoroutineScope
) {

    @Composable
    fun ColumnScope.Content() {
        // Each call replaces the current snack pair, always with true as its first element.
        val onSnack: (String) -> Unit = {
            appState.snackMessage.value = Pair(true, it)
        }
        val onChangeSection: (Int) -> Unit = {
            action.onChangeSection(it)
        }
        // Close the drawer first, then scroll to the chosen page
        val onPageScroll: (Int) -> Unit = {
            scope.launch(Dispatchers.Main) {
                // close() suspends until the drawer has closed, so the scroll below waits for it.
                drawerState.close()
                action.onPageScroll(it)
            }
        }
        DrawerContent(
            viewModel,
            drawerState,
            onSnack,
            onChangeSection,
            onPageScroll
        )
    }

}
