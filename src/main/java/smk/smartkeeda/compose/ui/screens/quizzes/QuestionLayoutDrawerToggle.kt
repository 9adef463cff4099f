/*
 * Flips the drawer, closing it when open and otherwise opening it, suspending until done.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.material.DrawerState

suspend fun toggleQuestionLayoutDrawer(drawerState:DrawerState){
    if (drawerState.isOpen) drawerState.close() else drawerState.open()
}
