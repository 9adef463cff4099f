package com.quararo.smartread.presentation.ui.lite

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Shows a whole-minute value, e.g. 5 gives "5 Min".
 */
@Composable
fun RowScope.TimerItemText(item: Int) {
    Text(
        text = "$item Min",
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.body1,
    )
}
