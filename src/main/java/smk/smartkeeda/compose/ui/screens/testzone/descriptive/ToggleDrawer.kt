/*
 * Switches the drawer to the opposite state: it closes an open drawer and opens any other; callers
 * must run it in a coroutine.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.material.DrawerState

suspend fun toggleDrawer(drawerState: DrawerState) {
    if (drawerState.isOpen) {
        drawerState.close()
    } else {
        drawerState.open()
    }
}
