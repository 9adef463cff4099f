/*
 * Opens the drawer if it is closed, otherwise closes it, suspending until the animation finishes.
 */
package smk.smartkeeda.ui.component

import androidx.compose.material.DrawerState

suspend fun toggleDrawer(drawerState: DrawerState) {
    if (drawerState.isOpen) {
        drawerState.close()
    } else {
        drawerState.open()
    }
}
