package smk.smartkeeda.ui.state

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

/**
 * Keyed on all four inputs, so recomposition reuses the same ScreenState until one of them is
 * replaced by a different instance.
 */
@Composable
fun rememberScreenState(
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    scrollState: ScrollState = rememberScrollState(),
    systemUiController: SystemUiController = rememberSystemUiController(),
    scope: CoroutineScope = rememberCoroutineScope()
) = remember(scaffoldState, scrollState, systemUiController, scope) {
    // Only groups the given holders; it creates none of its own.
    ScreenState(
        scaffoldState = scaffoldState,
        scrollState = scrollState,
        systemUiController = systemUiController,
        scope = scope
    )
}
