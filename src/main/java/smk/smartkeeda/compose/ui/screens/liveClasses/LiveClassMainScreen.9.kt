package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.component.LottieLoader
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// Top bar entry: a looping animation while selected, otherwise a static icon, followed by its label.
@Composable
private fun TopBarItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    animationRes: Int,
    text: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
    ) {
        // Both branches use 24.dp so the label does not shift when selection toggles.
        if (selected) {
            // Int.MAX_VALUE iterations keeps the animation repeating for as long as the item stays
            // selected.
            LottieLoader(
                Modifier.size(24.dp),
                true,
                iterations = Int.MAX_VALUE,
                animationRes = animationRes
            )
        } else {
            // The same animationRes id is loaded here as a painter, so it must also be a resource
            // painterResource accepts.
            Icon(
                painter = painterResource(id = animationRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.onBackground,
            )
        }
        Text(
            text = text,
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4
        )
    }

}

/**
 * Depends only on isLight, so it follows the active theme's light or dark palette.
 */
val Colors.liveOptionNotSelectedColor: Color
    get() = if (isLight) Color(0xFFEBEDF4) else Color.DarkGray
