/*
 * Supplies a shared preview body that shows DoubtSheet with a submit callback that does nothing,
 * and ignores the padding it receives.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object DoubtSheetPreviewContent {
  internal val doubtSheetPreviewContent: @Composable (PaddingValues) -> Unit = { it ->
      DoubtSheet(onSubmit = {  })
  }
}
