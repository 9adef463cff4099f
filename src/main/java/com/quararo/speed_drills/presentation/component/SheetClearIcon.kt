/*
 * Draws the Material clear (cross) icon for sheets, tinted from the current theme.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable

@Composable
internal fun SheetClearIcon() {
    // The tint follows the onBackground colour of the enclosing MaterialTheme, and the null
    // description marks it as decorative.
    Icon(
        imageVector = Icons.Default.Clear,
        contentDescription = null,
        tint = MaterialTheme.colors.onBackground
    )
}
