/*
 * Holds composable lambdas that together render AnimatedSDIcon inside a Scaffold with an
 * unmodified Modifier.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsAnimatedIconKt {
  internal val animatedIconPreview: @Composable () -> Unit = {
      Scaffold(
          content = ComposableSingletonsAnimatedIconKt.animatedIconPreviewContent
      )
  }

  /**
   * The PaddingValues argument from Scaffold is unused, and the icon gets a bare Modifier.
   */
  internal val animatedIconPreviewContent: @Composable (PaddingValues) -> Unit = {
      com.quararo.speed_drills.presentation.component.AnimatedSDIcon(Modifier)
  }
}
