package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

object ComposableSingletonsDialogComponentKt3 {
  /**
   * Content is read from ComposableSingletonsDialogComponentKt4 each time this runs.
   */
  internal val lambda_1377876497: @Composable () -> Unit = {
      Scaffold(
          content = ComposableSingletonsDialogComponentKt4.lambda_1711512915
      )
  }
}
