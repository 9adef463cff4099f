/*
 * Suspends while it moves the drawer to the opposite of its current state.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.material.DrawerState

suspend fun toggleQuestionDrawer(drawerState: DrawerState) {
    if (drawerState.isOpen)
        drawerState.close()
    else
        drawerState.open()
}
