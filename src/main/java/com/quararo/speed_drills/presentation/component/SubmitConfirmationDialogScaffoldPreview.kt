/*
 * Wraps the submit-confirmation preview content in a Scaffold with default parameters; the
 * Scaffold passes its inner padding to that block, which ignores it.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

object SubmitConfirmationDialogScaffoldPreview {
  /**
   * Content is read from SubmitConfirmationDialogPreviewContent each time this runs.
   */
  internal val submitConfirmationDialogScaffoldPreview: @Composable () -> Unit = {
      Scaffold(
          content = SubmitConfirmationDialogPreviewContent.submitConfirmationDialogPreviewContent
      )
  }
}
