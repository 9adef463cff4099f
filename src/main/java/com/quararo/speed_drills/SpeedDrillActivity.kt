/*
 * Hosts the drills app in an edge-to-edge Compose screen and drives plan buying through a bottom
 * sheet. A MainChannel handed to the app state lets screens ask for plans, and it opens the sheet
 * once the view model has a plan list. Tapping a plan calls the view model. Its NavigateToBuyPlan
 * event sends the confirm-plan route on the shared navigation channel and then closes the sheet.
 * planBottomSheet and uiState are shared by the channel, the event handler and the sheet, and
 * uiState is set only during composition, so the channel works only after MainContent has run.
 */
package com.quararo.speed_drills

import androidx.compose.material3.ExperimentalMaterial3Api
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.speed_drills.presentation.navigation.MainNavigation
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.state.rememberSpeedDrillsAppState
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.quararo.speed_drills.presentation.viewModel.MainViewModel
import com.quararo.speed_drills.presentation.viewModel.states.MainChannel
import com.quararo.speed_drills.presentation.viewModel.states.MainOneTimeEvent
import com.quararo.speed_drills.presentation.viewModel.states.MainUiState
import com.valrobex.material3ui.BottomSheetLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.PriceBottomSheet
import smk.smartkeeda.ui.navigation.INavigationManager
import smk.smartkeeda.ui.navigation.NavigationChannel
import smk.smartkeeda.ui.state.rememberScreenState

@AndroidEntryPoint
class SpeedDrillActivity : Hilt_SpeedDrillActivity() {

    private val viewModel: MainViewModel by viewModels()

    private lateinit var mainChannel: MainChannel
    private lateinit var appState: SpeedDrillsAppState

    /**
     * Sheet visibility flag passed straight to BottomSheetLayout; the channel sets it to true and
     * the NavigateToBuyPlan handler resets it to false.
     */
    val planBottomSheet = mutableStateOf(false)
    /**
     * Assigned in MainContent on each composition from the view model's lifecycle-aware flow;
     * because it is lateinit, reading it before the first composition throws.
     */
    lateinit var uiState: State<MainUiState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, and the translucent flags below do the same
        // for the bars themselves; MainContent then leaves both bar colours Unspecified.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )

        // With an empty plan list the sheet opens only inside the callback given to fetchPlanList;
        // with plans already loaded it opens at once without another fetch.
        mainChannel = object : MainChannel {
            override fun navigateToBuyPlan() {
                // Load the plans first when none are known yet, then open the sheet
                if (uiState.value.planList.isEmpty())
                    viewModel.fetchPlanList { planBottomSheet.value = true }
                else planBottomSheet.value = true
            }
        }

        setContent {
            SpeedDrillsTheme {
                MainContent()
            }
        }
    }

@OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MainContent() {
        // Reassigned on every composition, so the channel is attached again each time and
        // MainNavigation gets the instance that carries it.
        appState = rememberSpeedDrillsAppState()
        appState.mainChannel = mainChannel
        val screenState = rememberScreenState()
        val scope = rememberCoroutineScope()
        uiState = viewModel.uiState.collectAsStateWithLifecycle()

        screenState.SetSystemBarColors(
            navigationBarColor = Color.Unspecified,
            statusBarColor = Color.Unspecified,
        )

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = appState.scaffoldState,
            snackbarHost = { SnackbarHost(hostState = it) },
        ) {
            ObserveAsEvents(
                flow = viewModel.mainOneOffEvent,
                onEvent = remember(scope, this@SpeedDrillActivity) {
                    {
                        when (it) {
                            is MainOneTimeEvent.NavigateToBuyPlan -> {
                                // Launched in the composition scope because send suspends; the
                                // sheet is closed only after the route has been handed to the
                                // channel.
                                scope.launch {
                                    NavigationChannel.channel.send(
                                        INavigationManager.NavigateToConfirmPlan(it.data)
                                    )
                                    planBottomSheet.value = false
                                }
                            }
                        }
                    }
                }
            )

            GeneralStatusDialog(
                status = uiState.value.dialogStatus
            )

            BottomSheetLayout(
                containerColor = MaterialTheme.colors.background,
                openBottomSheet = planBottomSheet,
                content = {
                    PriceBottomSheet(
                        title = "Speed Drills Plan",
                        list = uiState.value.planList,
                        onclick = remember(this@SpeedDrillActivity) {
                            {
                                // Passes only the plan's id to the view model; the sheet stays
                                // open until a NavigateToBuyPlan event closes it.
                                viewModel.addPlanToCart(it.planId)
                            }
                        },
                    )
                },
            )

            Box(
                modifier = Modifier
            ) {
                // Main Navigation
                MainNavigation(
                    state = appState
                )
            }
        }
    }

}
