/*
 * Suspends until the given drawer has finished closing.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.material.DrawerState

suspend fun closeSolutionQuizDrawer(drawerState:DrawerState){
    drawerState.close()
}
