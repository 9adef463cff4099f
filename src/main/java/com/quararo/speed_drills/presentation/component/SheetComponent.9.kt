package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.quararo.speed_drills.utils.DrillLevel
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.topBarHeight

/**
 * Stateless: the caller owns the selected level and must pass the new one back in. onSelection
 * also fires when the already-selected row is tapped.
 */
@Composable
fun LevelBottomSheet(
    modifier: Modifier = Modifier,
    selectedLevel: DrillLevel,
    onSelection: (DrillLevel) -> Unit,
) {
    Box(
        modifier = modifier
    ) {
        BottomSheetTopBar(Modifier, "Select Drill Level", false)

        // The Box stacks its children, so this top padding keeps the list from drawing under the
        // top bar.
        Column(
            modifier = Modifier.padding(
                top = topBarHeight,
                bottom = generalPadding
            ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // One row per DrillLevel, in enum declaration order. Exactly one row shows as
            // selected.
            DrillLevel.entries.forEach {
                val selected = selectedLevel == it
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelection.invoke(it) }
                        .padding(
                            horizontal = generalPadding,
                            vertical = halfGeneralPadding + quarterGeneralPadding
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = "${it.text} - ${it.exams}",
                        color = secondaryTextColor,
                        style = MaterialTheme.typography.h5
                    )
                    // The weighted spacer pushes the radio button to the row's end edge.
                    Spacer(Modifier.weight(1f))
                    // onClick is null so the radio button is only an indicator. Taps are handled
                    // by the whole row's clickable, which gives one larger touch target and no
                    // second click handler.
                    RadioButton(
                        selected = selected,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = colorThemeRed,
                            unselectedColor = Color.Gray
                        )
                    )
                }
            }
        }

    }
}

@Preview
@Composable
private fun PlanSheetPreview() {
    SpeedDrillsTheme {
    }
}

@Preview
@Composable
private fun DoubtSheetPreview() {
    SpeedDrillsTheme {
    }
}

@Preview
@Composable
private fun AchievementSheetPreview() {
    SpeedDrillsTheme {
    }
}

@Preview
@Composable
private fun DrillLevelPreview() {
    SpeedDrillsTheme {
    }
}
