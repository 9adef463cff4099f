/*
 * Suspends until the drawer has finished closing, then passes index to setQuestion, in that order.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.material.DrawerState

internal suspend fun closeDrawerAndSetQuestion(drawerState: DrawerState, actions: TestZoneSolutionScreenInterface, index: Int) {
    drawerState.close()
    actions.setQuestion(index)
}
