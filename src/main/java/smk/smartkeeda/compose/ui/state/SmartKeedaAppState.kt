package smk.smartkeeda.compose.ui.state

import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope
import smk.smartkeeda.compose.util.TestSeriesType
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.shared.util.ExamGroup
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.trackScreenViews

@Stable
class SmartKeedaAppState(
    val scaffoldState: ScaffoldState,
    val navController: NavHostController,
    val coroutineScope: CoroutineScope
) {

    /**
     * Read from the controller on each access rather than cached; null while there is no current
     * destination.
     */
    val currentRoute: String?
        get() = navController.currentDestination?.route

    /**
     * Assigned from outside after construction; reading either of these lateinit properties before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var isBookACall: MutableState<Boolean>

    lateinit var navigateToAuth: () -> Unit

    var isPurchased: MutableState<Boolean> = mutableStateOf(false)

    val snackMessage: MutableState<Pair<Boolean, String>> = mutableStateOf(Pair(false, ""))

    val errorState: MutableState<Error> = mutableStateOf(Error.NONE)

    var slectedGroup: MutableState<ExamGroup?> = mutableStateOf(null)

    val updateFreeTest: MutableState<Boolean> = mutableStateOf(false)

    val isLastActivity: MutableState<Boolean> = mutableStateOf(false)

    val isErrorVisible: MutableState<Boolean> = mutableStateOf(false)

    val onErrorClick: MutableState<Boolean> = mutableStateOf(false)
    val loadingState: MutableState<Boolean> = mutableStateOf(false)

    val testZoneStartTab: MutableState<TestSeriesType?> = mutableStateOf(null)

    var paymentStatus: MutableState<Status> = mutableStateOf(Status.Idle)

    var checkProRevision: MutableState<Boolean> = mutableStateOf(false)
    var isDrillLive: MutableState<Boolean> = mutableStateOf(false)
    var isInternetAvailable: MutableState<Boolean> = mutableStateOf(false)
    var isLiveSCAvailable: MutableState<Boolean> = mutableStateOf(false)

    init {
        // Runs once per instance; a different navController yields a new instance through
        // rememberSmartKeedaAppState, so this call runs again for it.
        navController.trackScreenViews()
    }

    fun upPress() {
        navController.navigateUp()
    }

    /**
     * Helper function for saving the state of current bottom bar destination.
     * This operates on the premise that all bottom bar destinations share the same [startDestination].
     *
     * When the user switches to a new bottom bar destination, the previous bottom bar destination is
     * saved via popUpTo. Navigation-Compose takes care of saving and restoring the back stack for us.
     */
    fun navigateToBottomBarRoute(route: String, saveStateParams: Boolean = true) {
        // Skipping navigation when already on the route keeps a reselected tab from popping and
        // rebuilding its own back stack.
        if (route != navController.currentDestination?.route) {
            navController.navigate(route) {
                launchSingleTop = true
                restoreState = true
                // Popping to the leaf start destination of the root graph keeps tab switches from
                // piling up; with saveStateParams false the popped stack is dropped, leaving
                // nothing for restoreState to bring back.
                popUpTo(navController.graph.findStartDestination().id) {
                    saveState = saveStateParams
                }
            }
        }
    }

    /**
     * Navigates up in the back stack, same as [upPress].
     */
    fun navigateUp() {
        navController.navigateUp()
    }

}

@Composable
fun rememberSmartKeedaAppState(
    state: ScaffoldState = rememberScaffoldState(),
    controller: NavHostController = rememberNavController(),
    scope: CoroutineScope = rememberCoroutineScope()
) = remember(state, controller, scope) {
    SmartKeedaAppState(state, controller, scope)
}

// The node of this graph that is set as its start destination, if present
private val NavGraph.startDestination: NavDestination?
    get() = findNode(startDestinationId)

// helper function to get the first start destination node
private fun NavDestination.findStartDestination(): NavDestination {
    var destination = this
    // descend through nested graphs down to the leaf-most start destination
    while (destination is NavGraph) {
        // Throws if a nested graph has no node for its start destination id; the loop stops at the
        // first destination that is not itself a graph.
        destination = destination.startDestination!!
    }
    return destination
}
