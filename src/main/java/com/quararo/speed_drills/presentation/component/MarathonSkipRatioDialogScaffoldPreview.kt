package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable


val marathonSkipRatioDialogScaffoldPreview: @Composable () -> Unit = {
    // marathonSkipRatioDialogPreviewContent is looked up on MarathonSkipRatioDialogPreviewContent at each run
    // and receives Scaffold's padding.
    Scaffold(
        content = MarathonSkipRatioDialogPreviewContent.marathonSkipRatioDialogPreviewContent,
    )
}
