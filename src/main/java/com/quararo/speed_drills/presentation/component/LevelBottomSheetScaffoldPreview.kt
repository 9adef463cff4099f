package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.material.Scaffold

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object LevelBottomSheetScaffoldPreview {
  /**
   * Shared instance that places the LevelBottomSheet lambda from
   * LevelBottomSheetPreviewContent inside a Scaffold.
   */
  internal val levelBottomSheetScaffoldPreview: @Composable () -> Unit = {
      Scaffold(
          content = LevelBottomSheetPreviewContent.levelBottomSheetPreviewContent,
      )
  }
}
