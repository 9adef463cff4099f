package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.theme.PrimaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight

private val TimerDarkBackground = Color(0xFF111827)
private val TextColorPrimary = Color.White
private val TextColorSecondary = Color.LightGray

/**
 * Top bar on a fixed dark background with back, title and subtitle, and two action buttons. The
 * divider appears only when showDivider is true.
 */
@Composable
private fun TopBar(modifier: Modifier = Modifier, showDivider: Boolean, onBackClick: () -> Unit,onSecondaryClick: () -> Unit,onPrimaryClick: () -> Unit) {
    Box(modifier = modifier
        .fillMaxWidth()
        .background(TimerDarkBackground)) {
        // A minimum rather than fixed height lets the bar grow when the title or subtitle wraps,
        // instead of clipping it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = quarterGeneralPadding)
                .heightIn(min = topBarHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BackIcon(
                tint = PrimaryTextColor,
                onClick = { onBackClick() }
            )
            // weight(1f) gives the text column all width left after the three icons, which keeps
            // the icons at the edges and centres the text between them.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.offline_timer),
                    color = TextColorPrimary,
                    style = MaterialTheme.typography.h2,
                )
                Text(
                    text = stringResource(R.string.offline_timer_subtitle),
                    color = TextColorSecondary,
                    style = MaterialTheme.typography.body1,
                )
            }
            IconButton(onClick = { onPrimaryClick() }) {
                XIcon()
            }
            IconButton(onClick = { onSecondaryClick() }) {
                EditIcon()
            }
        }
        // The divider overlays the bottom edge of the Box instead of stacking below the Row, so it
        // adds no height and falls within the bottom padding strip.
        if (showDivider) Divider(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = Color.White.copy(alpha = 0.3f)
        )
    }
}
