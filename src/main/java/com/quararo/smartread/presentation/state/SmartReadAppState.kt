/*
 * Holds app-wide UI state on top of AppState: a grammar flag, a home state flow, a channel and a
 * vocab revision tab. Both navigation methods drive the inherited navController. navigate()
 * schedules the change on the inherited scope, optionally delayed. navigateToBottomBar() navigates
 * at once. homeUiState and mainChannel must be assigned before they are read.
 */
package com.quararo.smartread.presentation.state

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.quararo.smartread.MainChannel
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.navigation.ScreenMain
import com.quararo.smartread.presentation.navigation.ScreenNavBar
import com.quararo.smartread.presentation.ui.home.HomeUiState
import com.quararo.smartread.utils.RevisionCategories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.state.AppState

class SmartReadAppState(
    scaffoldStateSd: ScaffoldState,
    navControllerSd: NavHostController,
    scopeSd: CoroutineScope,
    val context: Context
):AppState(scaffoldStateSd,navControllerSd,scopeSd) {
    //region User Defined Class Object
    var isGrammar: MutableState<Boolean> = mutableStateOf(false)
    lateinit var homeUiState: StateFlow<HomeUiState>
    lateinit var mainChannel: MainChannel
    var vocabRevisionTab: RevisionCategories? = null
    //endregion

    //region App Main Navigation
    fun <T> navigate(
        screen: ScreenMain<T>,
        delay: Long = 0,
        builder: (NavOptionsBuilder.() -> Unit)? = null
    ) {
        // Runs on Main because NavController must be used on the main thread; if the scope is
        // cancelled first, the navigation is dropped.
        scope.launch(Dispatchers.Main) {
            // A delay of 0 returns at once, so navigation happens as soon as the coroutine runs;
            // 500 navigates about half a second later.
            kotlinx.coroutines.delay(delay)
            if (builder != null)
                navController.navigate(screen.routeModel(), builder)
            else
                navController.navigate(screen.routeModel())
        }
    }
    //endregion

    //region Main App Bottom Navigation
    fun navigateToBottomBar(item: ScreenNavBar, isSelected: Boolean = false) {
        if (!isSelected) {
            navController.navigate(item.route) {
                // Popping back to home on each switch keeps the back stack from growing, and
                // saveState lets restoreState bring a tab's screens back.
                popUpTo(Screen.SRHome.route) {
                    saveState = true
                }
                // Reselecting the current destination does not stack a second copy.
                launchSingleTop = true
                restoreState = true
            }
        }
    }
    //endregion

}
