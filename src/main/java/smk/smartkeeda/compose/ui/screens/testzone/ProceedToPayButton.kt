/*
 * Renders a full-width pay button. When at least one plan is selected, a click closes the buy-plan
 * sheet, sets the flag for navigating to the plan screen, and asks the view model to add the
 * selected plans to the user's cart. The plan ids are taken from the first element of each
 * selected pair, so two selected pairs give a list of two ids.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.FilledButton
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel

@Composable
internal fun ProceedToPayButton(
    uiState: ExamsTestScreenUiState,
    viewModel: TestZoneViewModel,
    userId: Int,
    buyPlanState: MutableState<Boolean>
) {
    FilledButton(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = legacyGeneralPadding)
            .fillMaxWidth(),
        text = stringResource(id = R.string.proceed_to_pay),
        onClick = remember(uiState, viewModel, userId) {
            {
                // With no plans selected, the click does nothing: the sheet stays open, no
                // navigation flag is set and no cart call is made.
                if (uiState.seclectedPlans.isNotEmpty()) {
                    buyPlanState.value = false
                    uiState.navigateToPlan.value = true
                    val planIdList = uiState.seclectedPlans.map { it.first }
                    viewModel.addToCart(userId, false, planIdList.toMutableList())
                }
            }
        }
    )
}
