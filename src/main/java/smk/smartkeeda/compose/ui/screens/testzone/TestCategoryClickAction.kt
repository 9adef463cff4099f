package smk.smartkeeda.compose.ui.screens.testzone

import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

/** Click on a test category: opens its sub-categories. */
internal fun TestCategoryClickAction(appState: SmartKeedaAppState, category: TestZoneCategory): () -> Unit = {
    appState.navController.navigate(Screen.TestZoneSubCategory.getRoute(category))
}
