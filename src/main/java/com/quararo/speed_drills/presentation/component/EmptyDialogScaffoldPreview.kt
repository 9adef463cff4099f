package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal object EmptyDialogScaffoldPreview {
    
val emptyDialogScaffoldPreview: @Composable () -> Unit = {
    // The content is read from EmptyDialogPreviewContent each time this
    // runs, not captured once. Scaffold's padding goes to that block.
    Scaffold(
        content = EmptyDialogPreviewContent.emptyDialogPreviewContent,
    )
}
}
