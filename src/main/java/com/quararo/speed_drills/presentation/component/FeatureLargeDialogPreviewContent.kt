/*
 * Holds a composable content lambda that shows FeatureLargeDialog for SdFeature.SdFeatureSecond,
 * with the dialog's visibility state starting as true.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.quararo.speed_drills.utils.SdFeature

object FeatureLargeDialogPreviewContent {
  internal val featureLargeDialogPreviewContent: @Composable (PaddingValues) -> Unit = {
      val showEndInspirationDialog: MutableState<Boolean> = remember { mutableStateOf(true) }
      com.quararo.speed_drills.presentation.component.FeatureLargeDialog(
          showEndInspirationDialog,
          SdFeature.SdFeatureSecond
      )
  }
}
