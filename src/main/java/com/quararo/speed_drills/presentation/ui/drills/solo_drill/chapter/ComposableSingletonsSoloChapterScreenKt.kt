package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Single shared instances of the composable lambdas of the chapter screen
 * [listBottomSpacer], [chapterScreenPreviewContent] and [chapterScreenPreview].
 */
public object ComposableSingletonsSoloChapterScreenKt {
  /** Bottom spacer of the chapter list. @see SoloChapterItemLambda */
  internal val listBottomSpacer: @Composable LazyItemScope.() -> Unit = SoloChapterItemLambda

  /** Scaffold content with the chapter screen. @see SoloChapterPaddingLambda */
  internal val chapterScreenPreviewContent: @Composable (PaddingValues) -> Unit = SoloChapterPaddingLambda

  /** Chapter screen inside a Scaffold. @see SoloChapterScaffoldLambda */
  internal val chapterScreenPreview: @Composable () -> Unit = SoloChapterScaffoldLambda
}
