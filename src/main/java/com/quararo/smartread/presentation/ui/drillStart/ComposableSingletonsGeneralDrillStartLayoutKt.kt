/*
 * Stores the drill start screen's preview composables as shared lambdas: the scaffold lambda
 * passes the content lambda to Scaffold, which renders GeneralDrillStartLayout.
 */
package com.quararo.smartread.presentation.ui.drillStart

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal object ComposableSingletonsGeneralDrillStartLayoutKt {
  // Scaffold hosting the drill start layout
  internal val startPreviewScaffold: @Composable () -> Unit = {
    Scaffold(content = startPreviewContent)
  }

  /**
   * The content lambda ignores the padding that Scaffold supplies, and its onStart handler is
   * empty, so pressing start does nothing.
   */
  internal val startPreviewContent: @Composable (PaddingValues) -> Unit = {
    GeneralDrillStartLayout(
      onStart = {
      }
    )
  }
}
