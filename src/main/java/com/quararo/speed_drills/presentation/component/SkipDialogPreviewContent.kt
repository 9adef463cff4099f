package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

internal object SkipDialogPreviewContent {
    
val skipDialogPreviewContent: @Composable (PaddingValues) -> Unit = { it ->
    // Starts true, survives recomposition, and only the dialog below can change
    // it.
    val state = remember { mutableStateOf<Boolean>(value = true) }
    // onConfirmation does nothing here, so a skip changes no outside state.
    SkipDialog(state, onConfirmation = {})
}
}
