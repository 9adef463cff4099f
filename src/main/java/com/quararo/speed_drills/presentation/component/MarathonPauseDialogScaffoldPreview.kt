package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable


val marathonPauseDialogScaffoldPreview: @Composable () -> Unit = {
    // marathonPauseDialogPreviewContent is read from MarathonPauseDialogPreviewContent when this runs
    // and gets Scaffold's padding.
    Scaffold(
        content = MarathonPauseDialogPreviewContent.marathonPauseDialogPreviewContent,
    )
}
