/*
 * A click handler that, each time it is invoked, navigates to the TestZoneSubCategory route built
 * from its TestZoneCategory.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

class TestZoneCategoryClick(
    val appState: SmartKeedaAppState,
    val item: TestZoneCategory
) : () -> Unit {
    override fun invoke() {
        appState.navController.navigate(
            Screen.TestZoneSubCategory.getRoute(
                item
            )
        )
    }
}
