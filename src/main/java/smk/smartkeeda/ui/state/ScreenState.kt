/*
 * Bundles one screen's scaffold, scroll, system-bar controller and coroutine scope, created and
 * remembered by rememberScreenState. It adds composable helpers that must run inside composition.
 * Lifecycle events are observed through a DisposableEffect, back presses go to the
 * activity-compose handler, and bar colours are applied after each recomposition.
 */
package smk.smartkeeda.ui.state

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.runtime.rememberCoroutineScope
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.CoroutineScope

/**
 * Defaults come from the standard remember factories. The result is keyed on all four holders, so
 * a new instance of any one of them yields a new ScreenState; otherwise the same object survives
 * recomposition.
 */
@Composable
fun rememberScreenState(
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    scrollState: ScrollState = rememberScrollState(),
    systemUiController: SystemUiController = rememberSystemUiController(),
    scope: CoroutineScope = rememberCoroutineScope()
) = remember(scaffoldState, scrollState, systemUiController, scope) {
    ScreenState(
        scaffoldState = scaffoldState,
        scrollState = scrollState,
        systemUiController = systemUiController,
        scope = scope
    )
}

/**
 * Holders of one screen, with the effects a screen sets up on them.
 */
class ScreenState(
    val scaffoldState: ScaffoldState,
    val scrollState: ScrollState,
    val systemUiController: SystemUiController,
    val scope: CoroutineScope
) {
    // Calls onEvent with each lifecycle event of the current owner while in composition.
    @Composable
    fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
        // Held as State so the observer, made once per owner, calls the newest lambda without
        // re-registering when onEvent changes.
        val eventHandler = rememberUpdatedState(onEvent)
        val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
        // Keyed on the owner: if it changes, onDispose removes the observer from the old lifecycle
        // before one is added to the new one.
        DisposableEffect(lifecycleOwner.value) {
            val lifecycle = lifecycleOwner.value.lifecycle
            val observer = LifecycleEventObserver { owner, event -> eventHandler.value(owner, event) }
            lifecycle.addObserver(observer)
            // Removing the observer on leaving composition stops the lifecycle from keeping the
            // handler alive.
            onDispose { lifecycle.removeObserver(observer) }
        }
    }

    /**
     * With enabled false, this handler does not take back presses.
     */
    @Composable
    fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) =
        androidx.activity.compose.BackHandler(enabled = enabled, onBack = onBack)

    @Composable
    fun SetSystemBarColors(navigationBarColor: Color, statusBarColor: Color) {
        // SideEffect runs after every successful recomposition, so both bars are set again each
        // time, not only when the colours change.
        SideEffect {
            systemUiController.setNavigationBarColor(navigationBarColor)
            systemUiController.setStatusBarColor(statusBarColor)
        }
    }
}
