package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.material.Scaffold

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object ComposableSingletonsSheetComponentKt1 {
  /**
   * Shared instance that places the DoubtSheet lambda from ComposableSingletonsSheetComponentKt10
   * inside a Scaffold.
   */
  internal val `lambda_-1076389609_speed_drills_release`: @Composable () -> Unit = {
      Scaffold(
          content = ComposableSingletonsSheetComponentKt10.`lambda_-783291563_speed_drills_release`,
      )
  }
}
