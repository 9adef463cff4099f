package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object ComposableSingletonsDialogComponentKt2 {
  /**
   * Always passes true, and the callback does nothing.
   */
  internal val lambda_1148235298: @Composable (PaddingValues) -> Unit = {
      com.quararo.speed_drills.presentation.component.MarathonPauseDialog(true) {}
  }
}
