package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable


val skipDialogScaffoldPreview: @Composable () -> Unit = {
    // Reads skipDialogPreviewContent from SkipDialogPreviewContent on every run, and
    // Scaffold's padding goes to that block.
    Scaffold(
        content = SkipDialogPreviewContent.skipDialogPreviewContent,
    )
}
