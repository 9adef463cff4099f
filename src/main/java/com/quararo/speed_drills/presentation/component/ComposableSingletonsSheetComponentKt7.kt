package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object ComposableSingletonsSheetComponentKt7 {
  /**
   * The body draws nothing. It only emits trace events when tracing is on.
   */
  internal val `lambda_-1878863071_speed_drills_release`: @Composable (PaddingValues) -> Unit = { it ->

  }
}
