package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Bottom spacer within the list scope.
 *
 * Keeps the last chapter items clear of the navigation bar.
 */
internal val SoloChapterItemLambda: @Composable LazyItemScope.() -> Unit = {
  Spacer(
      modifier =
          Modifier.then(Modifier.navigationBarsPadding()).then(Modifier.height(height = 100.dp))
  )
}
