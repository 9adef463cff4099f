/*
 * Shows an "Add on" sheet: a fixed title column over a lazy list of extra plans, each drawn as a
 * card that is marked selected when its planId appears in selectedPlans. The sheet holds no state
 * of its own. A tap only forwards the extra plan to onClick, so the caller must update
 * selectedPlans for the mark to change.
 */
package smk.smartkeeda.compose.ui.screens.plans.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.domain.entities.plans.ExtraPlanDomain
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.component.GeneralLazyColumn
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight

@Composable
fun ExtraPlanSheet(
    modifier: Modifier = Modifier,
    extraPlans: List<ExtraPlanDomain>,
    selectedPlans: List<PlanDataDomain>,
    onClick: (extraPlan: ExtraPlanDomain) -> Unit
) {
    // Box stacks its children at the top-start corner, so the title column and the list share the
    // same top edge; the list's top padding of topBarHeight is what moves its rows below that
    // edge.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(vertical = 8.dp),
                text = "Add on",
                fontSize = 18.sp,
                style = MaterialTheme.typography.h2
            )
            ElevationLayout(isTop = true)
        }

        // Crossfade fades between old and new content whenever extraPlans changes; the lambda
        // reads it rather than extraPlans, so the outgoing list keeps its own items during the
        // fade.
        Crossfade(
            targetState = extraPlans,
            label = ""
        ) {
            // A card is selected by scanning selectedPlans for an equal planId: an item with
            // planId 99 is marked when any selected plan has planId 99, and an empty selectedPlans
            // marks none.
            GeneralLazyColumn(
                modifier = Modifier.padding(top = topBarHeight),
                values = PaddingValues(
                    top = halfGeneralPadding,
                    bottom = 100.dp
                ),
                verticalPadding = quarterGeneralPadding,
                horizontalPadding = quarterGeneralPadding,
                items = it,
                header = {
                    item {
                        GeneralHeaderLayout(
                            headerImage = R.drawable.sheetbgsupscartinnerblue,
                            title = stringResource(id = R.string.get_your_plus_subscription_and_get_many_more_benefits),
                            showSecondaryButton = false,
                            primaryButtonText = null
                        )
                    }
                },
                content = { modifier, item, _ ->
                    val isSelected = selectedPlans.any { plan -> item.planId == plan.planId }
                    PlanExtraCard(
                        modifier = modifier,
                        isSelected = isSelected,
                        item = item,
                        onClick = {
                            onClick(item)
                        }
                    )
                }
            )
        }
    }


}
