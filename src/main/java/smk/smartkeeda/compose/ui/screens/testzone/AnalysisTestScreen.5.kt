package smk.smartkeeda.compose.ui.screens.testzone

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.legacyColorShapeElevation

// Composables that draw a titled card with an icon and a compact smart card
// that reacts to clicks.

@Composable
fun card(title: String, heading: String = "", subtitle: String = "", @DrawableRes iconRes: Int) {
    // The row is fixed at the icon's 48dp height, so the title and the heading row must fit in it.
    Row(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null tint would recolour the drawable; Unspecified keeps its own colours.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = Color.Unspecified
        )
        // weight(1f) gives the text column all width left after the 48dp icon and its padding.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title, style = MaterialTheme.typography.h6.copy(fontSize = 17.sp)
            )
            Row(
                modifier = Modifier.padding(top = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The heading and subtitle are top-aligned on one line; with the empty defaults
                // they show nothing.
                Text(
                    text = heading, style = MaterialTheme.typography.h4
                )
                Text(
                    text = subtitle, style = MaterialTheme.typography.h6
                )
            }
        }
    }
}

@Composable
fun smartCard(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
) {
    // Keeps the same lambda across recompositions until onClick changes.
    val onClickAction = remember(onClick) { { onClick() } }
    // Order matters: the shadow is drawn before the background, and clip comes before the click
    // handler so its feedback stays inside the rounded corners. Padding after the click handler
    // keeps the padded area clickable. RoundedCornerShape(20) rounds each corner by 20 percent of
    // the size.
    Text(
        text = title,
        style = MaterialTheme.typography.h4.copy(fontSize = 15.sp),
        modifier = modifier
            .shadow(
                elevation = 6.dp,
                shape = RoundedCornerShape(20),
                ambientColor = MaterialTheme.colors.legacyColorShapeElevation,
                spotColor = MaterialTheme.colors.legacyColorShapeElevation
            )
            .background(color = MaterialTheme.colors.colorBackground, shape = RoundedCornerShape(20))
            .clip(RoundedCornerShape(20))
            .clickableSingle(onClick = onClickAction)
            .padding(horizontal = 12.dp, vertical = 20.dp)
            .wrapContentSize(Alignment.Center)
    )
}
