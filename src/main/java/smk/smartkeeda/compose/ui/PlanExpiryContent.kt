/*
 * Builds the plan-expiry sheet body from a PlanExpiryConfig: title, message, one line per expiring
 * plan, bulleted messages and an optional offer, stacked in one padded column. The three buttons
 * act only through callbacks, so the caller decides whether to pay, open the plan list or dismiss.
 */
package smk.smartkeeda.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import smk.smartkeeda.data.service.config.PlanExpiryConfig
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * Plan-expiry sheet: the expiring plans with their days left, the offer, and the choice to renew,
 * see all plans or skip.
 */
@Composable
fun PlanExpiryContent(
    onProceedToPayment: () -> Unit,
    onNavigateToPlans: () -> Unit,
    onSkipClick: () -> Unit,
    planExpiryConfig: PlanExpiryConfig
) {
    // spacedBy puts halfGeneralPadding between each pair of children, so lines added by the loops
    // need no padding of their own.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(generalPadding),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        // The title and message are shown as given, even when empty.
        Text(
            text = planExpiryConfig.dialogTitle,
            style = MaterialTheme.typography.h3,
            color = MaterialTheme.colors.primaryTextColor
        )
        Text(
            text = planExpiryConfig.dialogMessage,
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.secondaryTextColor
        )
        // One line per plan; a plan named Gold with validityLeft 5 reads "Gold: 5 days left". An
        // empty list adds no lines.
        planExpiryConfig.plans.forEach { plan ->
            Text(
                text = "${plan.planName}: ${plan.validityLeft} days left",
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.primaryTextColor
            )
        }
        // Each message becomes its own bulleted line; an empty array adds nothing.
        planExpiryConfig.arrayMessage.forEach { message ->
            Text(
                text = "• $message",
                style = MaterialTheme.typography.body2,
                color = MaterialTheme.colors.secondaryTextColor
            )
        }
        // An empty offer emits no Text at all, so it leaves no extra gap in the column.
        if (planExpiryConfig.cardOfferText.isNotEmpty()) {
            Text(
                text = planExpiryConfig.cardOfferText,
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.primary
            )
        }
        // An empty buttonText falls back to "Renew Now".
        DrillFilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = planExpiryConfig.buttonText.ifEmpty { "Renew Now" },
            onClick = onProceedToPayment
        )
        // The plan-list and skip buttons have fixed labels that do not come from the config.
        TextButton(modifier = Modifier.fillMaxWidth(), onClick = onNavigateToPlans) {
            Text(text = "View all plans")
        }
        // Skip is drawn in the secondary text colour, while View all plans keeps the button's
        // default text colour.
        TextButton(modifier = Modifier.fillMaxWidth(), onClick = onSkipClick) {
            Text(text = "Skip", color = MaterialTheme.colors.secondaryTextColor)
        }
    }
}
