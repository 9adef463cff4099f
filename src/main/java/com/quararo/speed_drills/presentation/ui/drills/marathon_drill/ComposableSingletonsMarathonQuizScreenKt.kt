/*
 * Holds composable lambdas as single shared values that screens pass as slot content.
 * submitButtonText draws the bold "Submit" label inside a row such as a button's content.
 * loadingProgressBar draws a full-width progress bar with rounded ends inside an
 * AnimatedVisibility. The preview pair wraps MainContent, fed with demoUiState and no-op
 * callbacks, in a Scaffold.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import smk.smartkeeda.ui.theme.clickableBlue
import smk.smartkeeda.ui.theme.submitTextColor

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsMarathonQuizScreenKt {

    // Content of the submit TextButton
    internal val submitButtonText: @Composable RowScope.() -> Unit = {
        Text(
            "Submit",
            color = submitTextColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )
    }

    // Progress bar shown inside AnimatedVisibility
    internal val loadingProgressBar: @Composable AnimatedVisibilityScope.() -> Unit = {
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            color = clickableBlue,
            strokeCap = StrokeCap.Round
        )
    }

    /**
     * This reads mainContentPreviewContent only when it is composed, not when the object is built,
     * so declaring that property afterwards does not leave it unset.
     */
    internal val mainContentPreview: @Composable () -> Unit = {
        Scaffold(content = mainContentPreviewContent)
    }

    // Preview content driven by the demo state
    internal val mainContentPreviewContent: @Composable (PaddingValues) -> Unit = {
        MainContent(Modifier, demoUiState, {}, {}, {})
    }
}
