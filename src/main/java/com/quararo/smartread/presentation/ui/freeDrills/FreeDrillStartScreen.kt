/*
 * Shows the free drill start layout and a status dialog, and reacts to one-off events from
 * DrillStartViewModel. The layout's start action asks the view model to prepare a drill from the
 * FreeVocab args. A StartFreeDrill event then opens the quiz route built from the event's data.
 * Test and revision start events are ignored on this screen.
 */
package com.quararo.smartread.presentation.ui.freeDrills

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.R
import com.quararo.smartread.data.dto.FreeVocab
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.drillStart.DrillStartOneOffEvent
import com.quararo.smartread.presentation.ui.drillStart.DrillStartViewModel
import com.quararo.smartread.presentation.ui.drillStart.GeneralDrillStartLayout
import com.quararo.smartread.presentation.ui.drillStart.freeDrillAboutItems
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.ObserveAsEvents

@Composable
fun FreeDrillStartScreen(
    appState: SmartReadAppState,
    viewModel: DrillStartViewModel,
    args: FreeVocab
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The dialog is driven by uiState.status, so it follows every status change the view model
    // publishes.
    GeneralStatusDialog(uiState.status)
    ObserveAsEvents(viewModel.oneOffEvent) {
        when (it) {
            is DrillStartOneOffEvent.StartTest, is DrillStartOneOffEvent.StartRevision -> {}
            is DrillStartOneOffEvent.StartFreeDrill -> {
                // Replace the start screen with the quiz in the back stack
                appState.navigate(Screen.SRFreeDrillQuiz.getRoute(it.data)) {
                    // Pops every entry above the start route, and inclusive also removes the start
                    // route itself. Back from the quiz therefore returns to whatever screen came
                    // before the start screen.
                    popUpTo(Screen.SRFreeDrillStart.routeModel()) {
                        inclusive = true
                    }
                }
            }
        }
    }
    // Each time the start action runs, it calls prepareFreeMainDrill again with the same args.
    GeneralDrillStartLayout(R.string.free_drills, freeDrillAboutItems, {
        viewModel.prepareFreeMainDrill(args)
    })
}
