package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.correctColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner

// Lays out a single answer option: its letter badge, its text, the share of users
// who picked it (drawn as a bar behind the row) and its result icon.
@Composable
private fun OptionLayout(
    options: Options,
    index: Int,
    isWrong: Boolean,
    isCorrect: Boolean,
) {
    // Read here because the theme can only be read during composition, not inside the draw lambda
    // below.
    val generalTextColor = MaterialTheme.colors.onBackground
    val color =
        when {
            // Checked first because both flags can be true at once; otherwise the isWrong branch
            // would win and show red instead of green.
            isWrong && isCorrect -> correctColor
            isWrong -> colorThemeRed
            isCorrect -> correctColor
            else -> null
        }
    // Any index past 4 shows the word "Incorrect" inside the 24dp badge.
    val char =
        when (index) {
            0 -> "A"
            1 -> "B"
            2 -> "C"
            3 -> "D"
            4 -> "E"
            else -> "Incorrect"
        }
    // icon is non-null exactly when color is non-null, since both follow the same flag order.
    val icon =
        when {
            isWrong && isCorrect -> R.drawable.ic_double_tick
            isWrong -> R.drawable.ic_cross
            isCorrect -> R.drawable.green_tick
            else -> null
        }
    val borderColor =
        if (color == null) {
            // With no result, a faint 25% alpha border keeps every row the same size.
            MaterialTheme.colors
                .primaryTextColor
                .copy(0.25f)
        } else {
            color
        }
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = MaterialTheme.shapes.small,
                )
                .drawWithCache {
                    // Placed before padding in the modifier chain, so the bar spans the full
                    // padded row, drawn under the content.
                    onDrawBehind {
                        val colorLayout =
                            generalTextColor
                                .copy(0.08f)
                        // selectedBy is treated as a percentage, e.g. 40 becomes 0.4, so the bar
                        // covers 40% of the row width.
                        val fraction = (options.selectedBy / 100f)
                        val width = size.width * fraction
                        val cornerRadius = 4.dp.toPx()
                        drawRoundRect(
                            color = colorLayout,
                            topLeft = Offset.Zero,
                            size = Size(width, size.height),
                            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                        )
                    }
                }
                .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
    ) {
        Box(
            modifier =
                Modifier
                    .size(24.dp)
                    .clip(MaterialTheme.shapes.roundedCorner)
                    .border(
                        1.dp,
                        color ?: Color.White.copy(alpha = 0.1f),
                        MaterialTheme.shapes.roundedCorner,
                    )
                    .background(
                        color ?: Color.Transparent,
                        MaterialTheme.shapes.roundedCorner,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = char,
                modifier =
                    Modifier
                        .padding(horizontal = quarterGeneralPadding),
                color =
                    if (icon == null) MaterialTheme.colors.onBackground else Color.White,
                style = MaterialTheme.typography.body1,
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ParseHtml(modifier = Modifier, html = options.option, isOption = true)
            // The second-language line is drawn only when it has text.
            if (options.optionHin.isNotEmpty()) {
                ParseHtml(modifier = Modifier, html = options.optionHin, isOption = true)
            }
        }
        Text(
            text = " ${options.selectedBy} %",
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.body1,
        )
        // Fixed size reserves the slot even without an icon, so the percentage column stays
        // aligned across rows.
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            icon?.let { icon ->
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        }
    }
}
