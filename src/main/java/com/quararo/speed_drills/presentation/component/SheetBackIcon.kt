/*
 * Draws a left arrow icon for sheet headers, using the auto-mirrored variant so it flips in
 * right-to-left layouts.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable

@Composable
internal fun SheetBackIcon() {
    // A null contentDescription marks the icon as decorative for accessibility services.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
        contentDescription = null
    )
}
