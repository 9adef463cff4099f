/*
 * Closes the given drawer; because it suspends, it must run inside a coroutine.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.material.DrawerState

suspend fun closeDrawer(drawerState: DrawerState) {
    drawerState.close()
}
