/*
 * Suspends until the given drawer has finished closing.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.material.DrawerState

internal suspend inline fun closeDrawer(drawerState: DrawerState){
    drawerState.close()
}
