/*
 * Supplies a shared preview body that accepts the Scaffold padding parameter and draws nothing
 * with it.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object EmptySheetPreviewContent {
  internal val emptySheetPreviewContent: @Composable (PaddingValues) -> Unit = { it ->

  }
}
