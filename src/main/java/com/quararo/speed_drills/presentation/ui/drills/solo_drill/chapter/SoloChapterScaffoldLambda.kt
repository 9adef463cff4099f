package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/** Shows the chapter screen inside a [Scaffold] with default settings. */
internal val SoloChapterScaffoldLambda: @Composable () -> Unit = {
  Scaffold(content = ComposableSingletonsSoloChapterScreenKt.chapterScreenPreviewContent)
}
