/*
 * Renders the plan expiry bottom sheet from the activity's current config and wires its two
 * actions back into HomeActivity. Both actions close the sheet by setting planExpirySheetState to
 * false. One navigates to the My Plans screen; the other adds the chosen plans to the cart through
 * the view model.
 */
package smk.smartkeeda.compose.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import smk.smartkeeda.compose.ui.component.PlanExpirySheet
import smk.smartkeeda.compose.ui.navigation.Screen

internal class PlanExpirySheetContent(
    private val activity: HomeActivity
) {
    @Composable
    fun invoke(bottomSheetLayout: ColumnScope) {
        val planExpiryConfig = activity.planExpiryConfig.value
        PlanExpirySheet(
            config = planExpiryConfig,
            navigateToMyPlans = {
                activity.appState.navController.navigate(Screen.MyPlanScreen.route)
                activity.planExpirySheetState.value = false
            },
            onReNewClick = { plans ->
                activity.viewModel.addPlanToCart(plans, activity.generalDialogStatus)
                activity.planExpirySheetState.value = false
            }
        )
    }
}
