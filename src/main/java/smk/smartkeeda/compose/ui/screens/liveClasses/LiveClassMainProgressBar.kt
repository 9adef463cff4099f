/*
 * Shows an indeterminate, full-width linear progress bar in colorBlue.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import smk.smartkeeda.ui.theme.colorBlue

/**
 * The AnimatedVisibilityScope receiver lets this lambda serve directly as AnimatedVisibility
 * content, so the bar animates in and out with its visibility.
 */
internal val liveClassMainProgressBar: @Composable (AnimatedVisibilityScope.() -> Unit) =
    {
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            color = colorBlue
        )
    }
