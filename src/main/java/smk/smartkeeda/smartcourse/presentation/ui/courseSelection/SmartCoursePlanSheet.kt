/*
 * Lists a course's plans in a bottom-sheet column: a heading, then one card per plan with its
 * name, duration, price and a Buy button. Buy reports only the plan's id through onBuyClicked, and
 * the caller decides what follows. An empty list shows just the heading.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * The plans a course can be bought with; Buy hands the chosen plan's id back.
 */
@Composable
fun SmartCoursePlanSheet(
    planList: List<PlanDataDomain>,
    onBuyClicked: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(halfGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        Text(
            text = "Choose a plan",
            style = MaterialTheme.typography.h3,
            color = MaterialTheme.colors.primaryTextColor
        )
        // forEach draws the plans in the order given, and nothing here is lazy, so every plan is
        // composed at once.
        planList.forEach { plan ->
            Card(backgroundColor = MaterialTheme.colors.newColorSurfaceColor) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(halfGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
                ) {
                    // The text column takes weight 1, so it fills the width left after the Buy
                    // button, which keeps its natural size.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = plan.planName,
                            style = MaterialTheme.typography.h4,
                            color = MaterialTheme.colors.primaryTextColor
                        )
                        Text(
                            text = plan.duration,
                            style = MaterialTheme.typography.body2,
                            color = MaterialTheme.colors.secondaryTextColor
                        )
                        Row(horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)) {
                            // For a price of 499, this reads ₹ 499/-.
                            Text(text = "₹ ${plan.price}/-", color = colorThemeRed)
                            // The struck-through price shows only when it is above the selling
                            // price. For example, 999 against 499 shows both prices, while an
                            // equal or lower value is hidden.
                            if (plan.cuttingPrice > plan.price) {
                                Text(
                                    text = "₹ ${plan.cuttingPrice}/-",
                                    color = MaterialTheme.colors.secondaryTextColor,
                                    textDecoration = TextDecoration.LineThrough
                                )
                            }
                        }
                    }
                    // Each button captures its own plan, so a tap reports that plan's id.
                    DrillFilledButton(text = "Buy", onClick = { onBuyClicked(plan.planId) })
                }
            }
        }
    }
}
