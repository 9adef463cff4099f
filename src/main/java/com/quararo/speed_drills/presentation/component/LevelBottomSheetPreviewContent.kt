/*
 * Supplies a shared preview body that shows LevelBottomSheet with DrillLevel.EASY_MEDIUM
 * preselected and a selection callback that ignores every choice; the padding goes unused.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import com.quararo.speed_drills.utils.DrillLevel

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object LevelBottomSheetPreviewContent {
  internal val levelBottomSheetPreviewContent: @Composable (PaddingValues) -> Unit = { it ->
      LevelBottomSheet(selectedLevel = DrillLevel.EASY_MEDIUM, onSelection = {  })
  }
}
