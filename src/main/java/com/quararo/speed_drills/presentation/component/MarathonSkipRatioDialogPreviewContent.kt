/*
 * Wraps MarathonSkipRatioDialog in a content lambda that takes padding and shows the dialog open
 * from the start.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

internal object MarathonSkipRatioDialogPreviewContent {
    
/**
 * remember keeps the true flag across recompositions, so the dialog stays open; the padding goes
 * unused.
 */
val marathonSkipRatioDialogPreviewContent: @Composable (PaddingValues) -> Unit = { it ->
    val skipDialogState = remember { mutableStateOf<Boolean>(value = true) }
    MarathonSkipRatioDialog(skipDialogState, 5)
}
}
