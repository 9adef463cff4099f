/*
 * Supplies one composable lambda that draws the Material Close icon, tinted white, with no content
 * description.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color


/**
 * The white tint shows only on a dark surface.
 */
val howToPlayDialogCloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = null,
        tint = Color.White,
    )
}
