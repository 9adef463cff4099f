/*
 * Holds a composable content lambda that shows FeedbackSubmittedDialog and
 * IrregularBehaviorDetectedDialog, both given one visibility state that starts true.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object IrregularBehaviorDialogPreviewContent {
  internal val irregularBehaviorDialogPreviewContent: @Composable (PaddingValues) -> Unit = {
      val showMultipleFingerDetected: MutableState<Boolean> = remember { mutableStateOf(true) }
      com.quararo.speed_drills.presentation.component.FeedbackSubmittedDialog(
          showMultipleFingerDetected
      )
      com.quararo.speed_drills.presentation.component.IrregularBehaviorDetectedDialog(
          showMultipleFingerDetected,
          2
      ) {}
  }
}
