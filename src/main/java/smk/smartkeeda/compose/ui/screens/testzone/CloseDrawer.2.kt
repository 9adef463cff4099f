package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.material.DrawerState

/**
 * This suspends through the close animation and leaves an already closed drawer closed.
 */
suspend fun closeDrawer(drawerState: DrawerState) {
    drawerState.close()
}
