/*
 * Shows the fixed heading text for the doubt sheet.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun SheetDoubtTitle() {
    // Uses the theme's h6 style, and centring only takes effect when the caller gives the Text
    // more width than its content needs.
    Text(
        text = "Write your doubt",
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h6
    )
}
