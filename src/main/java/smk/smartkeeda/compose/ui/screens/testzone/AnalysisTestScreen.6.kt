package smk.smartkeeda.compose.ui.screens.testzone

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import smk.smartkeeda.compose.data.response.testzone.result.TestZoneCouponCode
import smk.smartkeeda.compose.ui.component.AppendAnnotatedString
import smk.smartkeeda.compose.ui.component.AppendClickableAnnotatedString
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.ui.theme.ClickableBlue
import smk.smartkeeda.ui.theme.GeneralPadding
import smk.smartkeeda.ui.theme.HalfGeneralPadding
import smk.smartkeeda.ui.theme.NewColorSurfaceColor
import smk.smartkeeda.ui.theme.NewPrimaryTextColor
import smk.smartkeeda.ui.theme.QuarterGeneralPadding
import smk.smartkeeda.ui.theme.TZCouponCodeBackgroundColor
import smk.smartkeeda.ui.theme.TZCouponCodeHeadlineColor
import smk.smartkeeda.ui.theme.TZCouponHighlightColor
import smk.smartkeeda.ui.theme.roundedCorner

// Reward dialog content: the coupon code with a copy-to-clipboard button,
// its remaining validity and a link to the plans.
@Composable
fun TestZoneCouponCodeDialog(
    modifier: Modifier = Modifier,
    item: TestZoneCouponCode,
    onClick: () -> Unit
) {
    // The context is read here during composition because the click lambda below is not composable
    // and cannot read LocalContext itself.
    val context = LocalContext.current
    // The order matters: clip comes before background so the gradient takes the rounded shape, and
    // padding comes last so the gradient also fills the padded margin.
    val modifier = modifier
        .clip(MaterialTheme.shapes.medium)
        .background(
            brush = Brush.linearGradient(
                colors = MaterialTheme.colors.TZCouponCodeBackgroundColor
            )
        )
        .padding(GeneralPadding)
    Column(modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center) {
        Text(
            "Congratulations! You've Earned a Reward!",
            style = MaterialTheme.typography.h4.copy(
                brush = Brush.horizontalGradient(
                    colors = MaterialTheme.colors.TZCouponCodeHeadlineColor
                )
            ),
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(HalfGeneralPadding))
        Text(
            AnnotatedString.Builder().apply {
                AppendAnnotatedString(
                    text = "Your performance in the Live Mock Test has earned you a special reward, here's a one-time coupon code for ",
                    fontSize = 14.sp,
                )
                // roundToInt rounds to the nearest whole number, with halves going up. For
                // example, 12.5 shows as "13 % Flat" and 12.4 as "12 % Flat".
                AppendAnnotatedString(
                    text = "${item.discountPercentage?.roundToInt()} % Flat",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colors.TZCouponHighlightColor,
                )
                AppendAnnotatedString(
                    text = " discount on any Acme Learning plan.",
                    fontSize = 14.sp,
                )
            }.toAnnotatedString(),
            color = MaterialTheme.colors.NewPrimaryTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )

        // The label and the copy button share one centred row, so the button stays beside the
        // code.
        Row(modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center) {
            Text(
                AnnotatedString.Builder().apply {
                    AppendAnnotatedString(
                        text = "Your Unique Code: ",
                        fontSize = 16.sp,
                    )
                    AppendAnnotatedString(
                        text = item.couponCode.toString(),
                        fontSize = 16.sp,
                        color = MaterialTheme.colors.TZCouponHighlightColor,
                    )
                }.toAnnotatedString(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4
            )

            // The clip label "Coupon Code" only describes the clip. Only item.couponCode is what
            // gets pasted.
            IconButton(onClick = {
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "Coupon Code",
                    item.couponCode
                )
                clipboard.setPrimaryClip(clip)
                Utils.toast(context, "Coupon code copied to clipboard!")
            }) {
                Icon(
                    imageVector = Icons.Default.ContentCopy,
                    contentDescription = "Clipboard Icon",
                    tint = MaterialTheme.colors.onBackground
                )
            }
        }

        // The border is onBackground at 20% alpha, so it stays faint in both light and dark
        // themes.
        Surface(
            shape = MaterialTheme.shapes.roundedCorner,
            color = MaterialTheme.colors.NewColorSurfaceColor,
            border = BorderStroke(1.dp, MaterialTheme.colors.onBackground.copy(0.2f))
        ) {
            // The padding sits on the text inside the Surface, so the border and background
            // surround the padded text.
            val textModifier = Modifier.padding(
                horizontal = HalfGeneralPadding, vertical = QuarterGeneralPadding
            )
            // timeLeft is inserted as it is, with no formatting in this composable.
            Text(
                "*Valid for the next ${item.timeLeft} only!",
                modifier = textModifier,
                color = MaterialTheme.colors.NewPrimaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }

        Spacer(modifier = Modifier.height(HalfGeneralPadding))
        Text(
            AnnotatedString.Builder().apply {
                AppendAnnotatedString(
                    text = "Go to ",
                    fontSize = 14.sp,
                )
                // Only this span calls onClick. The rest of the sentence stays plain text.
                AppendClickableAnnotatedString(
                    text = "Acme Learning Plans",
                    fontSize = 14.sp,
                    color = ClickableBlue,
                    onClick = { onClick() }
                )
                AppendAnnotatedString(
                    text = " and apply your code at checkout",
                    fontSize = 14.sp,
                )
            }.toAnnotatedString(),
            color = MaterialTheme.colors.NewPrimaryTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }

}
