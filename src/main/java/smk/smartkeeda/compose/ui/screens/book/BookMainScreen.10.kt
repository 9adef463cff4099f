package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.cardBorderColor

@Composable
private fun QuantityLayout(
    modifier: Modifier = Modifier,
    count: Int = 1
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Quantity",
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4
        )
        Box(
            modifier = Modifier
                .border(
                    1.dp,
                    MaterialTheme.colors.cardBorderColor,
                    MaterialTheme.shapes.small
                )
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = quarterGeneralPadding
                ), contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "1",
                color = MaterialTheme.colors.primaryTextColor,
                style = MaterialTheme.typography.h4
            )
        }
    }
}

/**
 * Both amounts are required, with no defaults, unlike QuantityLayout's count.
 */
@Composable
private fun PriceLayout(
    modifier: Modifier = Modifier,
    price: Double,
    mrp: Double
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // MRP is shown struck through in the secondary color and the selling price follows in red.
        // Doubles interpolate with their decimal part, so 450.0 renders as "₹ 450.0/-".
        Text(
            text = "₹ $mrp/-",
            color = secondaryTextColor,
            textDecoration = TextDecoration.LineThrough,
            style = MaterialTheme.typography.h4
        )
        Text(
            text = "₹ $price/-",
            color = colorThemeRed,
            style = MaterialTheme.typography.h4
        )
    }
}

@Composable
fun TabRowDefaults.CustomIndicator(
    modifier: Modifier
) {
    // The caller's modifier is applied first, so any width or offset it sets limits how far
    // fillMaxWidth stretches the outlined box.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, colorThemeRed)
    )
}
