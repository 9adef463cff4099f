/*
 * Shows an "Apply" button for a coupon code inside a column. The button slides in from the right
 * once the code holds text and slides out when the code is cleared. Tapping it passes the current
 * code to the caller's callback; the shared MutableState is only read here, so the caller owns
 * editing and clearing it.
 */
package smk.smartkeeda.payment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
fun ColumnScope.ConfirmPlanCouponSection(
    couponCode: MutableState<String>,
    onApplyCouponCode: (String) -> Unit,
) {
    // Visibility follows couponCode.value, so each edit recomposes this check. An offset of
    // fullWidth starts and ends the slide one full width to the right.
    AnimatedVisibility(
        visible = couponCode.value.isNotEmpty(),
        enter = slideInHorizontally(
            initialOffsetX = { fullWidth ->
                fullWidth
            }
        ),
        exit = slideOutHorizontally(targetOffsetX = {
            fullWidth ->
            fullWidth
        })
    ) {
        // Clip comes before clickable so the tap ripple stays inside the small shape.
        Box(
            modifier = Modifier
                .height(56.dp)
                .clip(MaterialTheme.shapes.small)
                .clickable {
                    // The state is read at tap time, so the latest typed code is sent.
                    onApplyCouponCode(couponCode.value)
                }
                .padding(horizontal = generalPadding + halfGeneralPadding),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Apply",
                style = MaterialTheme.typography.body1,
                color = colorThemeRed
            )
        }
    }
}
