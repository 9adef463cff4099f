/*
 * Lays out a three-entry legend inside a FlowRow, pairing the labels Correct, Incorrect and
 * Skipped with their theme colors.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import smk.smartkeeda.ui.theme.correctColor
import smk.smartkeeda.ui.theme.incorrectColor
import smk.smartkeeda.ui.theme.skippedColor

internal class DrawerContentColorLegend {

    @Composable
    fun FlowRowScope.Content(){
        // Only this first entry passes a modifier explicitly; the other two leave it out and take
        // DrawerContentColorInfo's default.
        DrawerContentColorInfo(
            modifier = Modifier,
            text = "Correct",
            color = correctColor
        )

        DrawerContentColorInfo(
            text = "Incorrect",
            color = incorrectColor
        )

        DrawerContentColorInfo(
            text = "Skipped",
            color = skippedColor
        )
    }
}
