package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.quararo.speed_drills.domain.entities.Category

/**
 * Scaffold content: the chapter screen for a sample category, with events ignored.
 *
 * The scaffold's `PaddingValues` are not applied.
 */
internal val SoloChapterPaddingLambda: @Composable (PaddingValues) -> Unit = {
  SoloChapterScreen(
      expandedState,
      Category("0", "English Language"),
      { _: SoloChapterUiEvent -> },
  )
}
