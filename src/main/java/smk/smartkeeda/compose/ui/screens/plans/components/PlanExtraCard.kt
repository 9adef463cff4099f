/*
 * Draws one selectable extra-plan card from an ExtraPlanDomain as a horizontal row with a tick
 * icon, a price column and a name column. The card holds no state of its own. The caller passes
 * isSelected, and tapping only runs onClick, so the caller must change isSelected for the card to
 * recompose as selected. Selection swaps the tick drawable and turns the one-dp border
 * colorThemeRed.
 */
package smk.smartkeeda.compose.ui.screens.plans.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.domain.entities.plans.ExtraPlanDomain
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.getNewColorSurfaceColor
import smk.smartkeeda.ui.theme.getSecondaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * The modifier applies to the outer Surface, so size or placement set by the caller wraps the
 * border and elevation too.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PlanExtraCard(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    item: ExtraPlanDomain,
    onClick: () -> Unit,
) {
    // The surface itself ignores clicks; the inner row handles them.
    Surface(
        selected = isSelected,
        onClick = {},
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        color = getNewColorSurfaceColor(colors = MaterialTheme.colors),
        border = BorderStroke(
            width = 1.dp,
            color = if (isSelected) colorThemeRed else Color.Unspecified,
        ),
        elevation = 4.dp,
    ) {
        // clickable comes before padding in the chain, so the vertical padding is inside the tap
        // area. Together with fillMaxWidth, this lets the whole width of the card respond to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 0.dp, vertical = legacyGeneralPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription makes accessibility services skip the icon. A
            // Color.Unspecified tint keeps the drawable's own colours, so the checked and
            // unchecked ticks look as drawn.
            Icon(
                painter = painterResource(
                    id = if (isSelected) R.drawable.ic_tick_checked else R.drawable.ic_tick_unchecked
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp),
                tint = Color.Unspecified,
            )

            // spacedBy puts quarterGeneralPadding between the current price and the struck-through
            // price.
            Column(
                modifier = Modifier.padding(
                    horizontal = halfGeneralPadding,
                    vertical = 0.dp
                ),
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                horizontalAlignment = Alignment.Start,
            ) {
                // item.price is passed as the format argument to the plan_price string resource,
                // so its layout and currency text come from that resource.
                Text(
                    text = stringResource(id = R.string.plan_price, item.price),
                    modifier = Modifier,
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h2,
                )

                // Built by concatenation rather than from a resource. For example, a cuttingPrice
                // of 499 shows as "₹ 499 /-" with a line through it.
                Text(
                    text = "\u20b9 ".plus(item.cuttingPrice).plus(" /-"),
                    color = getSecondaryTextColor(colors = MaterialTheme.colors),
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.LineThrough,
                    style = MaterialTheme.typography.body1,
                )
            }

            // This column has no weight, so it gets whatever width is left after the icon and the
            // price column.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.planName,
                    modifier = Modifier.padding(top = 0.dp),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h4,
                    maxLines = 1
                )
                // maxLines keeps the label to one line, so cards with long labels stay the same
                // height.
                Text(
                    text = item.testLabel,
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.body2,
                    maxLines = 1,
                )
            }


        }
    }

}
