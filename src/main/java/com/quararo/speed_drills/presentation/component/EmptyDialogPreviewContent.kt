/*
 * Holds a composable content slot that accepts padding yet emits no UI at all.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object EmptyDialogPreviewContent {
    val emptyDialogPreviewContent: @Composable (PaddingValues) -> Unit = {
    }
}
