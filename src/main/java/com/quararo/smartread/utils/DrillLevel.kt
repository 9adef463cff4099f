/*
 * Difficulty levels for drills, each pairing a display label, the string exchanged with the API
 * and a theme color for rendering.
 */
package com.quararo.smartread.utils

import androidx.compose.ui.graphics.Color
import smk.smartkeeda.ui.theme.easyLevelColor
import smk.smartkeeda.ui.theme.mediumLevelColor
import smk.smartkeeda.ui.theme.hardLevelColor

enum class DrillLevel(val value: String, val apiValue: String, val color: Color) {
    EASY("Easy", "Easy", easyLevelColor),
    MEDIUM("Moderate", "Moderate", mediumLevelColor),
    HARD("Difficult", "Difficult", hardLevelColor),
}
