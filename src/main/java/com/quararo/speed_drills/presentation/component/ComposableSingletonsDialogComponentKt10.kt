package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

object ComposableSingletonsDialogComponentKt10 {
  /**
   * Content is read from ComposableSingletonsDialogComponentKt1 each time this runs.
   */
  internal val lambda_782572993: @Composable () -> Unit = {
      Scaffold(
          content = ComposableSingletonsDialogComponentKt1.lambda_1116209411
      )
  }
}
