/*
 * Splits the screen state's plan list into an Active and an Expired tab by each plan's isActive
 * flag, and shows each tab either as an empty-state prompt or as MyPlansLayout. The class keeps
 * the state and two callbacks from its constructor, and Content must be called inside a BoxScope.
 * Every user action ends in one of those callbacks: renewing an active plan adds its id to the
 * cart, while the empty prompt or renewing an expired plan opens the plans screen.
 */
package smk.smartkeeda.compose.ui.screens.setting

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.ui.component.EmptyContent
import smk.smartkeeda.compose.ui.component.NewTabLayout
import smk.smartkeeda.domain.entities.plans.MyPlan
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newColorSurfaceColor

class MyPlanScreenTabs(
    private val uiState: MyPlansScreenUiState,
    private val addPlanToCart: (Int) -> Unit,
    private val navigateToPlans: (MyPlan?) -> Unit,
) {
    @Composable
    fun BoxScope.Content() {
        NewTabLayout(
            modifier = Modifier.fillMaxSize(),
            tabTitles = listOf("Active", "Expired"),
            backgroundColor = MaterialTheme.colors.newColorSurfaceColor
        ) { page ->
            val list = remember {
                // Page 0 matches the first title, Active, and every other page index gets the
                // expired plans.
                if (page == 0) {
                    uiState.planList.filter { it.isActive }
                } else {
                    uiState.planList.filter { !it.isActive }
                }
            }
            if (list.isEmpty()) {
                // Shown for either tab when its list is empty, with the home's selected group. The
                // button passes null, so no plan is preselected.
                EmptyContent(
                    modifier = Modifier.padding(top = 50.dp),
                    imageRes = R.drawable.credit_card,
                    title = stringResource(
                        id = R.string.you_don_t_have_any_active_plan_in,
                        uiState.selectedGroup?.title ?: ""
                    ),
                    extraContents = {
                        TextButton(onClick = { navigateToPlans(null)}) {
                            // The button label is a literal string, while the empty-state title
                            // above comes from a string resource.
                            Text(
                                text = "Go To Plans",
                                maxLines = 1,
                                style = MaterialTheme.typography.button
                            )
                        }
                    }
                )
            } else {
                // Validity extras are shown only on the Active tab, and expiryConfig may be null
                // because that is the state's default.
                MyPlansLayout(
                    modifier = Modifier.padding(vertical = halfGeneralPadding),
                    showExtraValidity = page == 0,
                    planList = list,
                    config = uiState.expiryConfig,
                    showValidity = uiState.showTotalValidity,
                    validity = uiState.totalValidity,
                    // Active tab adds the plan to the cart; expired tab opens the plans screen.
                    onRenewClick = remember(addPlanToCart, page, navigateToPlans) {
                        { plan: MyPlan ->
                            if (page == 0) addPlanToCart(plan.planId)
                            else navigateToPlans(plan)
                        }
                    }
                )
            }
        }

    }
}
