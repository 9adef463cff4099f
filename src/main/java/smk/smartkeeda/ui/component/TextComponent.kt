/*
 * Gathers small shared composables: a row of page dots tied to a PagerState, a centred empty-state
 * message, a pill-shaped tinted note and a secondary body2 line. Each takes its colours from
 * MaterialTheme unless the caller passes its own.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * One dot per page; the dot of the current page takes activeColor.
 */
@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    activeColor: Color = MaterialTheme.colors.primary,
    inactiveColor: Color = activeColor.copy(alpha = 0.4f),
    indicatorSize: Dp = 8.dp,
    spacing: Dp = 6.dp
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(spacing), verticalAlignment = Alignment.CenterVertically) {
        // Dots come from pageCount, not from the pager, and the active dot is the one equal to
        // currentPage. If pageCount is smaller than the pager's real count, pages past it light no
        // dot.
        repeat(pageCount) { page ->
            Box(
                Modifier
                    .size(indicatorSize)
                    .background(if (pagerState.currentPage == page) activeColor else inactiveColor, CircleShape)
            )
        }
    }
}

/**
 * The message shown where a list has nothing to show.
 */
@Composable
fun NoDataText(modifier: Modifier = Modifier, text: String = "No data available") {
    // The message is centred in whatever size the modifier gives the box.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = text, color = MaterialTheme.colors.secondaryTextColor, style = MaterialTheme.typography.body1)
    }
}

/**
 * A note on a rounded tinted background.
 */
@Composable
fun RoundedTextComponent(modifier: Modifier = Modifier, text: String, color: Color = MaterialTheme.colors.error) {
    // The background and the text share one colour, with the fill at 12% alpha. The background is
    // drawn before the padding, so it covers the padded area, and RoundedCornerShape(50) fully
    // rounds the ends.
    Text(
        text = text,
        modifier = modifier
            .background(color.copy(alpha = 0.12f), RoundedCornerShape(50))
            .padding(horizontal = halfGeneralPadding, vertical = 6.dp),
        color = color,
        style = MaterialTheme.typography.body2
    )
}

/**
 * A secondary line of text.
 */
@Composable
fun SubText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MaterialTheme.colors.secondaryTextColor,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Start
) {
    // Only the colour, weight and alignment can be changed; the style stays body2.
    Text(text = text, modifier = modifier, color = color, fontWeight = fontWeight, textAlign = textAlign, style = MaterialTheme.typography.body2)
}
