package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.quararo.speed_drills.R

/**
 * A shared top-level block: the how-to dialog for marathon drills, shown open.
 */

val howToPlayDialogPreviewContent: @Composable (PaddingValues) -> Unit = { it ->
    // Starts true and survives recomposition. HowToPlayDialog is the only holder that
    // can change it.
    val skipDialogState =
        remember { mutableStateOf<Boolean>(value = true) }
    HowToPlayDialog(
        dialogState = skipDialogState,
        description = R.string.marathon_how_this_work
    )
}
