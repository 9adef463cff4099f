package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable


val irregularBehaviorDialogScaffoldPreview: @Composable () -> Unit = {
    // Each run fetches irregularBehaviorDialogPreviewContent from IrregularBehaviorDialogPreviewContent.
    // Scaffold hands its padding to that block.
    Scaffold(
        content = IrregularBehaviorDialogPreviewContent.irregularBehaviorDialogPreviewContent,
    )
}
