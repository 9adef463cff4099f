package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor

private val TimerDarkBackground = Color(0xFF111827)
private val TextColorPrimary = Color(0xFFFFFFFF)

// Landscape top bar: back icon, title and two action icons spread across one row,
// with a divider along the bottom edge.
@Composable
private fun TopBarLandscape(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onSecondIconClick: () -> Unit,
    onFirstIconClick: () -> Unit,
) {
    // Box stacks its children, so the Divider overlays the bottom edge of the 56dp row instead of
    // adding height below it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = TimerDarkBackground)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = quarterGeneralPadding, vertical = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BackIcon(
                backIconTintColor = primaryTextColor,
                onBackClicked = { onBackClick() },
            )
            Text(
                text = stringResource(id = R.string.offline_timer),
                color = TextColorPrimary,
                style = MaterialTheme.typography.h3,
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The first button (rotate) calls onFirstIconClick and the second (reminder) calls
                // onSecondIconClick, though the parameters are declared in the opposite order.
                // Pass them by name.
                IconButton(onClick = { onFirstIconClick() }) {
                    Icon(
                        painter = painterResource(id = R.drawable.timer_ic_rotate),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
                IconButton(onClick = { onSecondIconClick() }) {
                    Icon(
                        painter = painterResource(id = R.drawable.timer_ic_reminder),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
        Divider(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = Color.White.copy(alpha = 0.3f)
        )
    }
}
