/*
 * Draws a left-pointing back arrow, 32 dp square, tinted with the theme's onBackground color.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The auto-mirrored arrow flips to point right in right-to-left layouts, and the null
 * contentDescription leaves it unlabeled for screen readers.
 */
internal val liveClassMainBackIcon: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.AutoMirrored.Default.KeyboardArrowLeft,
        contentDescription = null,
        modifier = Modifier.size(32.dp),
        tint = MaterialTheme.colors.onBackground
    )
}
