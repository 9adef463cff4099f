/*
 * Holds a composable content lambda showing MarathonPauseDialog with true and a no-op trailing
 * callback; the padding goes unused.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object MarathonPauseDialogPreviewContent {
  internal val marathonPauseDialogPreviewContent: @Composable (PaddingValues) -> Unit = {
      com.quararo.speed_drills.presentation.component.MarathonPauseDialog(true) {}
  }
}
