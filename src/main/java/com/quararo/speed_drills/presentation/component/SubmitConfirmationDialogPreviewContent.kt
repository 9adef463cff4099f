/*
 * Holds a composable content lambda that shows GeneralConfirmationDialog with a remembered
 * visibility state starting true, a resource string and a fixed submit question.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.quararo.speed_drills.R
import smk.smartkeeda.ui.component.GeneralConfirmationDialog

object SubmitConfirmationDialogPreviewContent {
  internal val submitConfirmationDialogPreviewContent: @Composable (PaddingValues) -> Unit = {
      val showDialog: MutableState<Boolean> = remember { mutableStateOf(true) }
      val text: String = stringResource(R.string.confirmation)
      GeneralConfirmationDialog(
          showDialog,
          text,
          "Do you really want to submit the drill ?"
      ) {}
  }
}
