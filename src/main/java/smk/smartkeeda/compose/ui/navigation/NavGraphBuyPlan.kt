/*
 * Registers the buy-plan nested graph, which is entered through BuyNav's route and starts at the
 * destination with the bottom bar. Both destinations read an optional planArgs string, decode it
 * into PlansArgs, and pass it to NewPlanMainScreen along with appState and a Hilt
 * NewPlanViewModel. The only difference between them is the isBuyWithoutBottomBar flag.
 */
package smk.smartkeeda.compose.ui.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import smk.smartkeeda.compose.data.response.plan.PlansArgs
import smk.smartkeeda.compose.ui.screens.plans.NewPlanMainScreen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.viewmodel.NewPlanViewModel
import smk.smartkeeda.network.toDecodedJsonClass

fun NavGraphBuilder.buyPlanNavGraph(
  appState: SmartKeedaAppState,
) {
  navigation(
    startDestination = Screen.BuyWithBottomBar.route,
    route = ScreenNavBar.BuyNav.route
  ) {
    fadedComposable(
      Screen.BuyWithBottomBar.route,
    ) { navBackStackEntry ->

      val planArgs: PlansArgs? = navBackStackEntry.arguments?.getString(
        "planArgs"
      )?.toDecodedJsonClass(PlansArgs::class.java)

      // If there is no arguments bundle or no planArgs key, planArgs is null. hiltViewModel scopes
      // the ViewModel to this back stack entry, so each destination gets its own instance.
      NewPlanMainScreen(
        appState = appState,
        viewModel = hiltViewModel<NewPlanViewModel>(),
        externalPlan = planArgs
      )
    }

    fadedComposable(
      route = Screen.BuyWOBottomBar.route,
    ) { navBackStackEntry ->
      val planArgs: PlansArgs? = navBackStackEntry.arguments?.getString(
        "planArgs"
      )?.toDecodedJsonClass(PlansArgs::class.java)

      NewPlanMainScreen(
        appState = appState,
        viewModel = hiltViewModel<NewPlanViewModel>(),
        externalPlan = planArgs,
        isBuyWithoutBottomBar = false
      )
    }
  }
}
