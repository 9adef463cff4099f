package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable


val howToPlayDialogScaffoldPreview: @Composable () -> Unit = {
    // This uses the top-level howToPlayDialogPreviewContent, read at
    // each run, and passes it Scaffold's padding.
    Scaffold(
        content = howToPlayDialogPreviewContent,
    )
}
