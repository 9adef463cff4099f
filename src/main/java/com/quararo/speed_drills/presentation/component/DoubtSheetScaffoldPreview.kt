package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.material.Scaffold

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object DoubtSheetScaffoldPreview {
  /**
   * Shared instance that places the DoubtSheet lambda from DoubtSheetPreviewContent
   * inside a Scaffold.
   */
  internal val doubtSheetScaffoldPreview: @Composable () -> Unit = {
      Scaffold(
          content = DoubtSheetPreviewContent.doubtSheetPreviewContent,
      )
  }
}
