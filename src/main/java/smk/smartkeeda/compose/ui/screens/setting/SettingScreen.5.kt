package smk.smartkeeda.compose.ui.screens.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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

@Composable
fun Items(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @DrawableRes iconRes: Int,
    hasSwitch: Boolean = false,
    checkedState: MutableState<Boolean> = mutableStateOf(false),
    onCheckedChange: (Boolean) -> Unit = {},
    expandable: Boolean = false,
    content: @Composable () -> Unit = {},
    expandedState: MutableState<Boolean> = mutableStateOf(false),
    onClick: () -> Unit = {}
) {
    // Row clicks are off when a switch is shown, so only the switch handles input. Switch rows use
    // a tighter 4.dp vertical padding.
    Row(
        modifier
            .fillMaxWidth()
            .clickable(!hasSwitch) {
                onClick()
            }
            .padding(
                horizontal = legacyGeneralPadding,
                vertical = if (!hasSwitch) legacyGeneralPadding / 1 else 4.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified applies no tint, so the drawable keeps its own colors.
        Icon(
            painterResource(iconRes),
            null,
            Modifier.padding(end = legacyGeneralPadding),
            Color.Unspecified
        )
        // weight(1f) fills the space between the icons, pushing the trailing arrow or switch to
        // the end edge.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(titleRes),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h4
            )
            content()
        }

        // A switch takes precedence: with hasSwitch true, expandable is ignored and no arrow is
        // drawn.
        if (!hasSwitch && !expandable) {
            Icon(
                painterResource(R.drawable.ic_arrow_right),
                null,
                Modifier.padding(start = legacyGeneralPadding),
                MaterialTheme.colors.onBackground
            )
        } else if (!hasSwitch && expandable) {
            // expandedState is only read here. onClick must toggle it for the arrow to flip
            // between up and down.
            Icon(
                painterResource(
                    if (expandedState.value)
                        R.drawable.ic_arrow_up
                    else
                        R.drawable.ic_arrow_down
                ),
                null,
                Modifier.padding(start = legacyGeneralPadding),
                MaterialTheme.colors.onBackground
            )
        } else {
            val checkState = checkedState.value
            // checkedState is written before onCheckedChange runs, so the callback already sees
            // the new value in the state.
            SmartKeedaSwitch(
                checked = checkState,
                onCheckedChange = {
                    checkedState.value = it
                    onCheckedChange(it)
                }
            )
        }
    }
}
