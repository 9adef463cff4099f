package smk.smartkeeda.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.ColorButtonDisabled
import smk.smartkeeda.ui.theme.ColorThemeRed
import smk.smartkeeda.ui.theme.CalibreFontFamily
import smk.smartkeeda.ui.theme.HalfGeneralPadding
import smk.smartkeeda.ui.theme.QuarterGeneralPadding
import smk.smartkeeda.ui.theme.getPrimaryTextColor

/**
 * T is expected to be an ImageVector or an Int drawable resource id. The default
 * RoundedCornerShape(50) rounds each corner by 50 percent of the smaller side, which gives
 * pill-shaped ends.
 */
@Composable
fun <T> IconTextButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    spacing: Dp = 0.dp,
    leadingIcon : T? = null,
    trailingIcon: T? = null,
    text: String,
    iconSize: Dp = 24.dp,
    shape: Shape = RoundedCornerShape(50),
    textStyle: TextStyle = MaterialTheme.typography.button,
    color: Color = ColorThemeRed,
    iconColor : Color = color,
    textColor: Color = color,
    padding: PaddingValues = PaddingValues(HalfGeneralPadding, QuarterGeneralPadding),
    onClick: () -> Unit,
) {
    // Clip comes before clickable so the press ripple stays inside the shape. Padding comes after
    // clickable so taps on the padded area also count. spacedBy adds gaps only between children
    // that are present, so a missing icon leaves no extra space.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        modifier = modifier
            .clip(shape)
            .clickable(onClick = onClick, enabled = enabled)
            .padding(padding)
    ) {
        if (leadingIcon != null){
            buildIcon(iconSize, iconColor, enabled, leadingIcon)
        }
        // The same enabled flag that turns off clicks also switches the label to
        // ColorButtonDisabled.
        Text(
            text = text,
            color = if (enabled) textColor else ColorButtonDisabled,
            style = textStyle,
        )
        if (trailingIcon != null){
            buildIcon(iconSize, iconColor, enabled, trailingIcon)
        }
    }
}

// Draws an icon given either as an ImageVector or as a drawable resource id.
@Composable
private fun <T> buildIcon(
    iconSize: Dp,
    iconColor: Color,
    enabled: Boolean,
    icon: T
) {
    // Only ImageVector and Int are handled. Any other T draws nothing and throws no error.
    if (icon is ImageVector) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = iconColor,
        )
    } else if (icon is Int) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = if (enabled) iconColor else ColorButtonDisabled,
        )
    }
}

@Composable
fun SmartkeedaWaterMark(
    modifier: Modifier = Modifier,
    color: Color = getPrimaryTextColor(MaterialTheme.colors)
) {
    Row(
        modifier = modifier
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        CustomIconButton(
            painter = painterResource(id = R.drawable.ic_app_logo),
            size = 30.dp,
            iconSize = 25.dp
        )
        Text(
            text = "SmartKeeda",
            color = color,
            style = TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontFamily = CalibreFontFamily,
                fontSize = 16.sp,
                letterSpacing = 0.2.sp
            )
        )
    }
}
