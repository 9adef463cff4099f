/*
 * Gives the timer screens their shared colours, spacers, text, icons and a section divider. The
 * text helpers pair textColorPrimary with subtitle1 and textColorSecondary with caption. The icons
 * and the divider reuse those same two colours, so every timer screen draws text and icons in the
 * same two tones.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.halfGeneralPadding

// Small building blocks of the timer screens, in the timer's dark style.

val textColorPrimary = TextColorPrimary
val textColorSecondary = TextColorSecondary
/**
 * Same value as ProgressColorFirst in the compact controls. The play/pause icon uses it as the
 * play colour.
 */
val timerButtonGreen = Color(0xFF10B981)

@Composable
fun SpacerHeight(height: Dp) = Spacer(Modifier.height(height))

/**
 * With no width given, the gap is halfGeneralPadding.
 */
@Composable
fun SpacerWidth(width: Dp = halfGeneralPadding) = Spacer(Modifier.width(width))

@Composable
fun TextGeneral(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, color = textColorPrimary, style = MaterialTheme.typography.subtitle1)
}

/**
 * maxLines defaults to Int.MAX_VALUE, which sets no line limit. So the ellipsis shows only when
 * the caller passes a smaller maxLines that cuts the text. Otherwise the overflow clips.
 */
@Composable
fun TextSmall(modifier: Modifier = Modifier, text: String, maxLines: Int = Int.MAX_VALUE, overflowEllipsis: Boolean = false) {
    Text(
        text = text,
        modifier = modifier,
        color = textColorSecondary,
        style = MaterialTheme.typography.caption,
        maxLines = maxLines,
        overflow = if (overflowEllipsis) TextOverflow.Ellipsis else TextOverflow.Clip
    )
}

// A titled divider between sections of the timer screen.
@Composable
fun SectionDivider(title: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        // Both dividers take weight 1f, so they split the width left over after the title equally,
        // which keeps the title centred. halfGeneralPadding separates each part, and the lines use
        // the secondary colour at 30% alpha.
        Divider(modifier = Modifier.weight(1f), color = textColorSecondary.copy(alpha = 0.3f))
        Text(text = title, color = textColorSecondary, style = MaterialTheme.typography.subtitle2)
        Divider(modifier = Modifier.weight(1f), color = textColorSecondary.copy(alpha = 0.3f))
    }
}

/**
 * Unlike timerCloseIcon, which is always black with no description, this one follows
 * textColorPrimary and is read out as "Close".
 */
@Composable
fun XIcon() = Icon(Icons.Filled.Close, contentDescription = "Close", tint = textColorPrimary)

@Composable
fun EditIcon() = Icon(Icons.Filled.Edit, contentDescription = "Edit", tint = textColorPrimary)
/**
 * The timer setup screen uses it as its Scaffold background.
 */
val timerDarkBackground = TimerDarkBackground
