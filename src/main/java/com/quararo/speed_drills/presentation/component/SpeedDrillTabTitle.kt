/*
 * Renders a title string as Material body1 text tinted with the theme's onPrimary color.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun SpeedDrillTabTitle(title: String) {
    Text(
        text = title,
        style = MaterialTheme.typography.body1,
        color = MaterialTheme.colors.onPrimary
    )
}
