package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Time
import smk.smartkeeda.ui.component.BackIcon
import smk.smartkeeda.ui.component.LegacyElevationLayout
import smk.smartkeeda.ui.theme.QuarterGeneralPadding
import smk.smartkeeda.ui.theme.TopBarHeight
import smk.smartkeeda.ui.theme.primaryTextColor

// Top bar of the quiz: back icon, the running timer and the action button.
@Composable
fun TopComponent(
    timerFlow: Flow<Long> = flowOf(0L),
    enabled:Boolean = true,
    onBackClick: () -> Unit = {},
    onActionClick : () -> Unit = {}
){
    // Until timerFlow emits, this shows 0, and the default flowOf(0L) keeps it at 0. Each emission
    // is read as a count of seconds for the Text below.
    val state = timerFlow.collectAsState(0L)
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Fixed at TopBarHeight, with each child aligned on its own: back at start, timer centred,
        // action at end.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(TopBarHeight),
            contentAlignment = Alignment.TopStart
        ) {
            // The back icon ignores enabled, so it stays tappable while the timer row is disabled.
            BackIcon(
                modifier = Modifier.align(Alignment.CenterStart),
                onClick = onBackClick
            )
            // Tapping the timer triggers the same action as the back icon.
            Row(
                modifier = Modifier
                    .align(alignment = Alignment.Center)
                    .clickable(enabled = enabled, onClick = onBackClick),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(QuarterGeneralPadding)
            ){
                // Color.Unspecified keeps the drawable's own colours. The null description keeps
                // screen readers from reading the icon, leaving the time text as the row's label.
                Icon(
                    painter = painterResource(id = R.drawable.ic_pause),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.Unspecified
                )
                Text(
                    text = Time.parseTimeFromSeconds(
                        state.value, true
                    ),
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.h4
                )
            }
            // Like the back icon, this button ignores enabled and always calls onActionClick.
            TextButton(
                onClick = onActionClick,
                modifier = Modifier.align(Alignment.CenterEnd),
                content = {
                    Text(
                        text = "Done",
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.h4,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            )
        }
        LegacyElevationLayout(Modifier, false)
    }
}
