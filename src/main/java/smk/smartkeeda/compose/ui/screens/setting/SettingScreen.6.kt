package smk.smartkeeda.compose.ui.screens.setting

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.SmartKeedaSwitch
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding

// Draws a single settings row: an icon, a title with a subtitle, optional content,
// and either a trailing arrow or a switch.
@Composable
private fun Items(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    @StringRes subtitle: Int,
    icon: Int,
    hasSwitch: Boolean = false,
    checkedState: MutableState<Boolean> = mutableStateOf(false),
    onCheckedChange: (Boolean) -> Unit = {},
    showArrow: Boolean = false,
    content: @Composable () -> Unit = {},
    expanded: MutableState<Boolean> = mutableStateOf(false),
    onClick: () -> Unit = {}
) {
    // Taps on the row are ignored when it has a switch, so only the switch toggles it; the
    // switch's own height replaces most of the vertical padding (4.dp instead of full
    // legacyGeneralPadding).
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = hasSwitch.not(), onClick = onClick)
            .padding(
                horizontal = legacyGeneralPadding,
                vertical = if (hasSwitch.not()) legacyGeneralPadding.div(1) else 4.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unspecified tint keeps the drawable's own colours.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.padding(end = legacyGeneralPadding),
            tint = Color.Unspecified
        )
        // Weight 1 takes the leftover width, pushing the arrow or switch to the far end.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = title),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h4
                )
                Text(
                    text = stringResource(id = subtitle),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.subtitle1
                )
            }
            content.invoke()
        }
        // showArrow picks the arrow kind: false gives a plain right arrow, true gives an up/down
        // arrow that follows expanded.
        if (hasSwitch.not() && showArrow.not()) Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.padding(start = legacyGeneralPadding),
            tint = MaterialTheme.colors.onBackground
        ) else if (hasSwitch.not() && showArrow) {
            Icon(
                painter = painterResource(id = if (expanded.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.padding(start = legacyGeneralPadding),
                tint = MaterialTheme.colors.onBackground
            )
        } else {
            // The default checkedState is not remembered, so a caller must pass its own state for
            // the switch to keep its value. It is updated before the callback runs, so the
            // callback reads the new value.
            SmartKeedaSwitch(
                checked = checkedState.value,
                onCheckedChange = {
                    checkedState.value = it
                    onCheckedChange(it)
                }
            )
        }
    }
}
