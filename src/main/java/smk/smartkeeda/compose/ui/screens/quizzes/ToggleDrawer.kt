/*
 * Flips the given drawer's state, and because it suspends it must be called from a coroutine.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.material.DrawerState

suspend fun toggleDrawer(drawerState: DrawerState) {
    if (drawerState.isOpen) {
        drawerState.close()
    } else {
        drawerState.open()
    }
}
