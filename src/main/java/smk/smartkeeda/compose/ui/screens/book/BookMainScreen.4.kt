package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.getDividerColor
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// Draws the delivery benefits row: three icon-and-label columns
// separated by vertical dividers.
@Composable
private fun DeliveryLayout() {
    // The first padding sits outside the border as a margin and the second sits inside it as
    // spacing. Swapping or merging them moves the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = halfGeneralPadding,
                horizontal = halfGeneralPadding
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.getDividerColor(),
                shape = MaterialTheme.shapes.medium
            )
            .padding(
                vertical = halfGeneralPadding,
                horizontal = halfGeneralPadding
            ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The count of 3 must match the branches in both `when` blocks and the divider bound
        // below. `repeat` only yields indices 0 to 2, so the `else` branches never run.
        repeat(3) { index ->

            val (iconId, text) = when (index) {
                0 -> R.drawable.shield_halved to "100% Safe & Secure Paymentsc"
                1 -> R.drawable.dolly to "Free Delivery"
                2 -> R.drawable.truck_fast to "Trusted Shipping"
                else -> 0 to ""
            }

            // Each tint pairs with the icon at the same index above.
            val iconTint = when (index) {
                0 -> Color(47, 179, 42)
                1 -> Color(140, 42, 179)
                2 -> Color(42, 79, 179)
                else -> Color.Unspecified
            }

            // Equal weights give each item the same width, whatever its label length.
            Column(
                modifier = Modifier
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
            ) {
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = iconTint
                )

                Text(
                    text = text,
                    color = MaterialTheme.colors.getPrimaryTextColor(),
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.caption
                )
            }

            // A divider follows items 0 and 1 only, giving two dividers between three items and
            // none after the last.
            if (index < 2) {
                VerticalDivider(
                    modifier = Modifier
                        .height(60.dp)
                )
            }
        }
    }
}
