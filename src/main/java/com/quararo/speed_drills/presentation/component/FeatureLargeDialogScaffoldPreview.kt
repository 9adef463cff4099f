package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

object FeatureLargeDialogScaffoldPreview {
  /**
   * Content is read from FeatureLargeDialogPreviewContent each time this runs.
   */
  internal val featureLargeDialogScaffoldPreview: @Composable () -> Unit = {
      Scaffold(
          content = FeatureLargeDialogPreviewContent.featureLargeDialogPreviewContent
      )
  }
}
