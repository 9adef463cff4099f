package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import smk.smartkeeda.compose.data.response.plan.PlansArgs
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.screens.plans.states.NewPlanMainUiEvent
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.state.rememberScreenState
import smk.smartkeeda.compose.viewmodel.NewPlanViewModel
import smk.smartkeeda.payment.navigateToPaymentActivity
import smk.smartkeeda.ui.component.findActivity
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.getNewBackgroundColor

@Composable
fun NewPlanMainScreen(
    state: SmartKeedaAppState,
    model: NewPlanViewModel,
    args: PlansArgs,
    z: Boolean = true
) {
    // Collection pauses while the lifecycle is below STARTED, so state updates arriving in the
    // background appear on return.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on Unit, so the load runs once when the screen enters composition. Recomposition does
    // not repeat it, and a later change to args does not reload.
    LaunchedEffect(Unit) {
        model.loadWithArgs(args)
    }

    val screenState = rememberScreenState()

    screenState.SetSystemBarColors(
        statusBarColor = colorThemeRed.copy(alpha = 0.12f),
        bottomNavColor = getNewBackgroundColor(MaterialTheme.colors)
    )

    // Maps UI events to view model calls and navigation
    val onEvent: (NewPlanMainUiEvent) -> Unit = remember(model, state, context) {
        { event ->
            when (event) {
                is NewPlanMainUiEvent.AddOrRemovePlan -> model.updateSelectedPlansList(event.plan)
                is NewPlanMainUiEvent.LoadDurationBasedPlan -> model.loadDurationBasedPlanData()
                is NewPlanMainUiEvent.LoadExamBasedPlan -> model.loadExamCategoryBasedPlans()
                is NewPlanMainUiEvent.ConfirmPlan -> model.addToCart { plan ->
                    val activity = context.findActivity()
                    // If the context does not resolve to an activity, the payment screen is
                    // silently not opened.
                    activity?.navigateToPaymentActivity(plan)
                }

                is NewPlanMainUiEvent.NavigateToPlanInfo -> {
                    state.navController.navigate(Screen.WebScreen.getRoute(event.url))
                }

                NewPlanMainUiEvent.NavigateToSetting -> {
                    state.navController.navigate(Screen.SettingScreen.route)
                }

                NewPlanMainUiEvent.ClearSelectedPlan -> model.clearSelectedPlans()
                is NewPlanMainUiEvent.OnSearchValueChange -> model.searchValue(event.value)
                NewPlanMainUiEvent.LoadBookDetails -> model.getBookDetail()
                NewPlanMainUiEvent.NavigateToBook -> {
                    state.navController.navigate(Screen.BookMainScreen.route)
                }

                // navigateUp does nothing when there is no previous destination.
                NewPlanMainUiEvent.NavigateUp -> {
                    state.navController.navigateUp()
                }

                is NewPlanMainUiEvent.UpdateBottomBarHeight -> {
                    model.updateBottomBarHeight(event.value)
                }
            }
        }
    }

    // Reading value here recomposes this function on every state change.
    NewPlanScreen(uiState.value, z, onEvent)
}
