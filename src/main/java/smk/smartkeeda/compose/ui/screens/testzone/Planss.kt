package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.theme.colorThemeRed

/**
 * The plans of the exam, each with a check box; checked plans (id, price) go to seclectedPlans,
 * which the pay button sends to the cart. A plan with an info page links to it.
 */
@Composable
internal fun Planss(
    modifier: Modifier = Modifier,
    viewModel: TestZoneViewModel,
    navigateToBuyClick: (String) -> Unit
) {
    val uiState = viewModel.examsTestScreenUiState
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(legacyGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
    ) {
        items(uiState.plans) { plan ->
            val checked = uiState.seclectedPlans.any { it.first == plan.planId }
            val toggle = {
                if (checked) uiState.seclectedPlans.removeAll { it.first == plan.planId }
                else uiState.seclectedPlans.add(Pair(plan.planId, plan.price))
                Unit
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, if (checked) colorThemeRed else MaterialTheme.colors.onSurface.copy(alpha = 0.2f), MaterialTheme.shapes.medium)
                    .clickable(onClick = toggle)
                    .padding(legacyGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = plan.planName, style = MaterialTheme.typography.h5)
                    Text(text = "${plan.durationPlanLabel} ${plan.testLabel}".trim(), style = MaterialTheme.typography.body2)
                    Text(text = "₹${plan.price}", style = MaterialTheme.typography.h5)
                    if (plan.isPlanURL) {
                        TextButton(onClick = { navigateToBuyClick(plan.planInfoURL) }) { Text(text = "More details") }
                    }
                }
                Checkbox(checked = checked, onCheckedChange = { toggle() })
            }
        }
    }
}
