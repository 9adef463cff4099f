package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.material.Scaffold

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object AchievementSheetScaffoldPreview {
  /**
   * Shared instance that places the lambda from AchievementSheetPreviewContent inside a
   * Scaffold. That object is first loaded when this body first runs.
   */
  internal val achievementSheetScaffoldPreview: @Composable () -> Unit = {
      Scaffold(
          content = AchievementSheetPreviewContent.achievementSheetPreviewContent,
      )
  }
}
