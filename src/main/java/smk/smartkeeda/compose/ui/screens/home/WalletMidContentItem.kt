/*
 * Draws the wallet balance card for a lazy list: a label, the current points from the view model
 * formatted through a string resource, and a redeem button. The view model is only read here. Taps
 * on the button go to the caller's onClick, so any redeem logic lives outside this item.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.ui.theme.colorButton
import smk.smartkeeda.ui.theme.colorButtonDisabled
import smk.smartkeeda.ui.theme.colorOnButton
import smk.smartkeeda.ui.theme.colorTestResult

@Composable
internal fun LazyItemScope.WalletMidContentItem(
    viewModel: HomeViewModel,
    onClick: () -> Unit
) {
    // Only the bottom corners are rounded, at 20 dp, and the top edge stays square, so the card's
    // top sits flush against the content above it. Padding is vertical only, so the colored
    // background spans the full width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorTestResult,
                RoundedCornerShape(
                    topEnd = 0.dp,
                    topStart = 0.dp,
                    bottomEnd = 20.dp,
                    bottomStart = 20.dp
                )
            )
            .padding(horizontal = 0.dp, vertical = legacyGeneralPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // Children are centered horizontally and separated by legacyGeneralPadding, so the three
        // children get two equal gaps.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
        ) {
            Text(
                text = stringResource(R.string.avilable_balance),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1
            )
            // viewModel.points.value is read during composition and passed as the format argument
            // of the plan_price resource. A single line with an ellipsis cuts a long value off
            // instead of wrapping it.
            Text(
                text = stringResource(
                    R.string.plan_price,
                    viewModel.points.value
                ),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h1
            )
            // Colors come from theme extension properties. The disabled content color reuses
            // colorOnButton, so only the background changes when the button is disabled.
            TextButton(
                onClick = onClick,
                shape = MaterialTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.colorButton,
                    contentColor = MaterialTheme.colors.colorOnButton,
                    disabledBackgroundColor = MaterialTheme.colors.colorButtonDisabled,
                    disabledContentColor = MaterialTheme.colors.colorOnButton
                ),
                contentPadding = PaddingValues(legacyGeneralPadding)
            ) {
                // softWrap false together with maxLines 1 keeps the label on one line and
                // ellipsizes it when the button is narrow.
                Text(
                    text = stringResource(R.string.redeem_points),
                    maxLines = 1, softWrap = false,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
