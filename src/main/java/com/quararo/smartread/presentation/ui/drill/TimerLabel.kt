/*
 * Shows a minute count as text, for example 5 becomes "5 Min", in the theme's onBackground colour
 * and body1 style; it can only be called inside a Row.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class TimerLabel(private val item: Int) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = "$item Min",
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1
        )
    }
}
