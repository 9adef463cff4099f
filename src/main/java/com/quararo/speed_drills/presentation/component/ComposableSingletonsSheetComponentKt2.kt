package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.material.Scaffold

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object ComposableSingletonsSheetComponentKt2 {
  /**
   * Shared instance that places the lambda from ComposableSingletonsSheetComponentKt9 inside a
   * Scaffold. That object is first loaded when this body first runs.
   */
  internal val `lambda_-123242606_speed_drills_release`: @Composable () -> Unit = {
      Scaffold(
          content = ComposableSingletonsSheetComponentKt9.`lambda_372862228_speed_drills_release`,
      )
  }
}
