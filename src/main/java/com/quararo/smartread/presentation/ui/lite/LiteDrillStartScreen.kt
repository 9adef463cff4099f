/*
 * Shows the start screen for a lite reading-comprehension drill. It reads the view model's UI
 * state to drive a status dialog and draws a shared start layout. The start action hands this
 * screen's test arguments to the view model, and one-off events from the view model move the user
 * on to the test or revision quiz.
 */
package com.quararo.smartread.presentation.ui.lite

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.MyTestData
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.drillStart.DrillStartOneOffEvent
import com.quararo.smartread.presentation.ui.drillStart.DrillStartViewModel
import com.quararo.smartread.presentation.ui.drillStart.GeneralDrillStartLayout
import com.quararo.smartread.presentation.ui.drillStart.rcLiteDrillAboutItem

import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.ObserveAsEvents

@Composable
fun LiteDrillStartScreen(
    appState: SmartReadAppState,
    viewModel: DrillStartViewModel,
    args: MyTestData,
) {
    // Collection follows the lifecycle, so state updates pause while the screen is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    GeneralStatusDialog(status = uiState.status)

    ObserveAsEvents(viewModel.oneOffEvent) { event ->
        when (event) {
            is DrillStartOneOffEvent.StartTest -> {
                // The inclusive popUpTo also removes the start route, so pressing back from the
                // test skips this screen.
                appState.navigate(Screen.SRMainTest.getRoute(event.data)) {
                    popUpTo(Screen.SRStartTest.routeModel()) {
                        inclusive = true
                    }
                }
            }

            is DrillStartOneOffEvent.StartFreeDrill -> TODO()

            is DrillStartOneOffEvent.StartRevision -> {
                appState.navigate(Screen.SRVocabRevQuiz.getRoute(event.data)) {
                    popUpTo(Screen.SRVocabRevStart.routeModel()) {
                        inclusive = true
                    }
                }
            }
        }
    }

    // The start action only notifies the view model, and navigation happens later through the
    // event handler above.
    GeneralDrillStartLayout(
        title = R.string.smartread_lite_sharpening_reading_comprehension,
        aboutItems = rcLiteDrillAboutItem,
        onStart = { viewModel.onDrillStart(args) }
    )
}
