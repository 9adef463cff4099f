/*
 * Sets the status bar and navigation bar to the theme's new background colour through a remembered
 * screen state, each time NewThemeStatusBar is composed.
 */
package smk.smartkeeda.compose.ui.screens.plans.components

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

import smk.smartkeeda.compose.ui.state.rememberScreenState
import smk.smartkeeda.ui.theme.getNewBackgroundColor

@Composable
fun NewThemeStatusBar() {
    val screenState = rememberScreenState()
    screenState.SetSystemBarColors(
        navigationBarColor = MaterialTheme.colors.getNewBackgroundColor(),
        statusBarColor = MaterialTheme.colors.getNewBackgroundColor()
    )
}
