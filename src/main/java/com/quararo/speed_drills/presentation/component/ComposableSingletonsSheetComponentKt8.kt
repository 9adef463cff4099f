package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.material.Scaffold

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object ComposableSingletonsSheetComponentKt8 {
  /**
   * Shared instance that places the SelectedChapterSheet lambda from
   * ComposableSingletonsSheetComponentKt6 inside a Scaffold.
   */
  internal val `lambda_-24936324_speed_drills_release`: @Composable () -> Unit = {
      // Only content is passed here, so every other Scaffold parameter keeps its default.
      Scaffold(
          content = ComposableSingletonsSheetComponentKt6.`lambda_-1777730690_speed_drills_release`,
      )
  }
}
