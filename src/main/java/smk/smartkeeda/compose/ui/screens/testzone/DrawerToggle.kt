/*
 * Flips a Material drawer, closing it when open and opening it otherwise, and suspends while it
 * animates.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.material.DrawerState

internal class DrawerToggle(private val drawerState: DrawerState) {
    internal suspend fun toggle() {
        if (drawerState.isOpen) drawerState.close() else drawerState.open()
    }
}
