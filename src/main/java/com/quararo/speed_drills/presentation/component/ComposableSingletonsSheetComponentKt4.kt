package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.material.Scaffold

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object ComposableSingletonsSheetComponentKt4 {
  /**
   * Shared instance that places the LevelBottomSheet lambda from
   * ComposableSingletonsSheetComponentKt11 inside a Scaffold.
   */
  internal val `lambda_-1310305832_speed_drills_release`: @Composable () -> Unit = {
      Scaffold(
          content = ComposableSingletonsSheetComponentKt11.`lambda_-814200998_speed_drills_release`,
      )
  }
}
