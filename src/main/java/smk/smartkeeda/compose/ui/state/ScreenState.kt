/*
 * Builds a ScreenState from a scaffold state, scroll state, system UI controller and coroutine
 * scope, each defaulting to a remembered instance, and keeps it across recompositions.
 */
package smk.smartkeeda.compose.ui.state

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.CoroutineScope
import smk.smartkeeda.ui.state.ScreenState

@Composable
fun rememberScreenState(
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    scrollState: ScrollState = rememberScrollState(),
    controller: SystemUiController = rememberSystemUiController(),
    scope: CoroutineScope = rememberCoroutineScope()
): ScreenState {
    // Keyed on all four arguments, so a new ScreenState is built only when one of them changes;
    // otherwise recomposition returns the same instance.
    return remember(
        scaffoldState,
        scrollState,
        controller,
        scope
    ) { ScreenState(scaffoldState, scrollState, controller, scope) }
}
