package com.quararo.speed_drills.presentation.ui.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.speed_drills.presentation.navigation.Screens
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.viewModel.HomeViewModel
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.ExitWaringSnackBar

@Composable
fun HomeScreen(appState: SpeedDrillsAppState, model: HomeViewModel = hiltViewModel()) {
    val homeUiState by model.homeUiState.collectAsStateWithLifecycle()

    ExitWaringSnackBar(appState.scaffoldState.snackbarHostState)

    // Navigation events are handled here; everything else goes to the view model
    val onEvent: (HomeUiEvent) -> Unit = remember(appState, model) {
        { it: HomeUiEvent ->
            when (it) {
                HomeUiEvent.NavigateToAchievement -> appState.navigate(Screens.SDAchievement)
                HomeUiEvent.NavigateToPerformance -> appState.navigate(Screens.SDPerformance)
                is HomeUiEvent.NavigateToSoloChapterSelection -> {
                    appState.navigate(Screens.SDSoloChapSelection.getRoute(it.args))
                }

                is HomeUiEvent.NavigateToMarathonChapSelection -> {
                    appState.navigate(
                        Screens.SDMarathonChapSelection.getRoute(it.args)
                    )
                }

                is HomeUiEvent.NavigateToSoloInfo -> {
                    appState.navigate(Screens.SDSoloQuizStart.getRoute(it.args))
                }

                is HomeUiEvent.NavigateToMarathonInfo -> {
                    appState.navigate(Screens.SDMarathonQuizStart.getRoute(it.args))
                }

                HomeUiEvent.NavigateSupportChat -> {
                    appState.scope.launch { }
                }

                HomeUiEvent.OnBuyPlanClick -> {
                    appState.mainChannel.navigateToBuyPlan()
                }

                HomeUiEvent.NavigateToHistory -> {
                    appState.navigate(Screens.SDDrillHistory)
                }

                else -> model.onHomeEvent(it)
            }
        }
    }
    // Stateless overload takes only state and a callback, so it can be driven without a view
    // model.
    HomeScreen(homeUiState, onEvent)
}

@Composable
internal fun HomeScreen(uiState: HomeUiState, onEvent: (HomeUiEvent) -> Unit) {

    // Runs once per entry into composition; the Idle check stops a reload when the screen returns
    // with the view model's data already loaded, while the ongoing-drill check runs every time.
    LaunchedEffect(Unit) {
        if (uiState.status == Status.Idle) {
            onEvent(HomeUiEvent.LoadHomeData)
        }
        onEvent(
            HomeUiEvent.CheckOnGoingDrill
        )
    }

    // Keyed on status, so this re-runs both on every resume and when loading turns to Success
    // while resumed; plan validity is only fetched once home data exists.
    LifecycleResumeEffect(Unit, key2 = uiState.status) {
        // refresh plan validity on resume once data is loaded
        if (uiState.status == Status.Success) {
            onEvent(HomeUiEvent.LoadPlanValidity)
        }

        onPauseOrDispose { }
    }
    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        status = uiState.status,
        onEvent = {
            onEvent(HomeUiEvent.LoadHomeData)
            onEvent(HomeUiEvent.LoadPlanValidity)
            onEvent(HomeUiEvent.CheckOnGoingDrill)
        },
    ) {
        MainContent(uiState, onEvent)
    }
}
