package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Single shared instances of the composable lambdas of the chapter screen
 * [lambda881057912], [lambda1331226230] and [lambda412540300].
 */
public object ComposableSingletonsSoloChapterScreenKt {
  /** Bottom spacer of the chapter list. @see SoloChapterItemLambda */
  internal val lambda881057912: @Composable LazyItemScope.() -> Unit = SoloChapterItemLambda

  /** Scaffold content with the chapter screen. @see SoloChapterPaddingLambda */
  internal val lambda1331226230: @Composable (PaddingValues) -> Unit = SoloChapterPaddingLambda

  /** Chapter screen inside a Scaffold. @see SoloChapterScaffoldLambda */
  internal val lambda412540300: @Composable () -> Unit = SoloChapterScaffoldLambda
}
