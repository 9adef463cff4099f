/*
 * Wraps a scaffold state, a navigation controller and a coroutine scope. Each navigation call runs
 * as a coroutine on the main dispatcher after an optional delay in milliseconds, and screen
 * tracking starts when the state is built.
 */
package smk.smartkeeda.ui.state

import androidx.compose.material.ScaffoldState
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.util.trackScreenViews

abstract class AppState(
        val scaffoldState: ScaffoldState,
        val navController: NavHostController,
        val scope: CoroutineScope
) {

    init {
        navController.trackScreenViews()
    }

    private val currentRoute: String?
        get() = navController.currentDestination?.route

    fun getStackEntry(route: String)
            = navController.getBackStackEntry(route)

    fun navigateUp(route: String = "", delay: Long = 0,
                   inclusive: Boolean = false, saveState: Boolean = false,
                   onPreSave: ((previousEntry: SavedStateHandle?) -> Unit)? = null) {
        scope.launch(Dispatchers.Main) {
            delay(delay)
            // The previous entry's handle is passed before popping, so a result can be written for
            // the screen being returned to; it is null when there is no previous entry.
            onPreSave?.invoke(navController.previousBackStackEntry?.savedStateHandle)
            // An empty route pops one entry; otherwise entries are popped back to the route, which
            // is also removed when inclusive is true.
            if(route.isEmpty())
                navController.popBackStack()
            else navController.popBackStack(route, inclusive, saveState)
        }
    }

    fun navigate(route: String, delay: Long = 0, builder: (NavOptionsBuilder.() -> Unit)? = null) {
        scope.launch(Dispatchers.Main) {
            delay(delay)
            // With no builder the route is navigated to with default options.
            builder?.let {
                navController.navigate(route, builder)
            } ?: navController.navigate(route)
        }
    }
}
