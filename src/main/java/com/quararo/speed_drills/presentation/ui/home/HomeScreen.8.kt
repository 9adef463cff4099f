package com.quararo.speed_drills.presentation.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quararo.speed_drills.R
import smk.smartkeeda.ui.component.AppShimmerItem
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.featureTextColor
import smk.smartkeeda.ui.theme.colorShimmerTransparentShades
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.upgradeNowButtonColor
import smk.smartkeeda.ui.theme.updateNowBackgroundColor
import smk.smartkeeda.ui.theme.upgradeNowSubTextColor
import smk.smartkeeda.ui.theme.upgradePlanCardColor
import smk.smartkeeda.ui.util.toPlural

// Lays out the upgrade plan card, with its title, the expiry or upgrade note, and the button.
@Composable
fun UpgradePlanLayout(
    isPlanActive: Boolean,
    daysLeft: Int,
    onClick: () -> Unit
) {
    // Expiring needs an active plan with under 15 days, so an active plan with 14 days is
    // expiring, one with 15 is not, and an inactive plan never is.
    val isPlanExpiring = isPlanActive && daysLeft < 15
    // The expiring check comes first, so the days-left label is only reached by an active plan
    // with 15 or more days left. Keying on both inputs also covers isPlanExpiring, which is
    // derived from them.
    val btnText = remember(isPlanActive, daysLeft) {
        if (isPlanExpiring) "Renew now!"
        else if (!isPlanActive) "Upgrade now!"
        else "$daysLeft${" Day".toPlural(daysLeft)} Left"
    }

    // Padding before the background insets the card from the screen edges. The padding after it
    // adds inner space at the start only, so the image meets the card's end edge.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = halfGeneralPadding)
            .background(
                Brush.linearGradient(upgradePlanCardColor),
                MaterialTheme.shapes.medium
            )
            .padding(start = halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight lets the text column take whatever width the image leaves.
        Column(
            Modifier
                .weight(1f)
                .padding(vertical = halfGeneralPadding),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = if (isPlanExpiring) "Your Plan Expires Soon" else "Make your Prep Stronger!",
                style = MaterialTheme.typography.h2.copy(
                    brush = Brush.linearGradient(featureTextColor)
                ),
                fontSize = 18.scaledSp()
            )
            Spacer(Modifier.height(quarterGeneralPadding))

            Text(
                text = if (isPlanExpiring)
                    "Your plan is expiring in $daysLeft days. Renew now to continue improving your speed and accuracy."
                else "Improve your scores by enhancing speed and accuracy",
                style = MaterialTheme.typography.body1,
                color = upgradeNowSubTextColor,
                fontSize = if (isPlanExpiring) 12.scaledSp() else 14.scaledSp(),
                maxLines = 3
            )
            Spacer(Modifier.height(halfGeneralPadding))

            AppShimmerItem(
                modifier = Modifier.height(32.dp),
                shape = MaterialTheme.shapes.large,
                brush = colorShimmerTransparentShades
            ) {
                // Fills the 32dp height set on the shimmer.
                Box(
                    Modifier
                        .fillMaxHeight()
                        .clip(MaterialTheme.shapes.large)
                        .background(
                            Brush.linearGradient(updateNowBackgroundColor)
                        )
                        .clickable(
                            onClick = { onClick() },
                            enabled = !isPlanActive || isPlanExpiring,
                        )
                        .padding(
                            horizontal = generalPadding,
                            vertical = quarterGeneralPadding
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = btnText,
                        style = MaterialTheme.typography.body1.copy(
                            brush = Brush.linearGradient(upgradeNowButtonColor)
                        ),
                        fontSize = 14.scaledSp()
                    )
                }
            }
        }
        // Scales the image to the row's height.
        Image(
            painter = painterResource(R.drawable.vec_buy_plan),
            contentDescription = null,
            modifier = Modifier.padding(vertical = halfGeneralPadding),
            contentScale = ContentScale.FillHeight
        )
    }
}
