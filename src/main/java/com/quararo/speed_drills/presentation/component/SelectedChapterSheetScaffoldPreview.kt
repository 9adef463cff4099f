package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.material.Scaffold

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object SelectedChapterSheetScaffoldPreview {
  /**
   * Shared instance that places the SelectedChapterSheet lambda from
   * SelectedChapterSheetPreviewContent inside a Scaffold.
   */
  internal val selectedChapterSheetScaffoldPreview: @Composable () -> Unit = {
      // Only content is passed here, so every other Scaffold parameter keeps its default.
      Scaffold(
          content = SelectedChapterSheetPreviewContent.selectedChapterSheetPreviewContent,
      )
  }
}
