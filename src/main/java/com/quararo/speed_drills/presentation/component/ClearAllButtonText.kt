/*
 * Holds one shared composable lambda that shows the "Clear all" label inside a row scope, such as
 * a button's content.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text

@Suppress("TopLevelPropertyNaming", "FunctionName")
internal object ClearAllButtonText {
  internal val clearAllButtonText: @Composable RowScope.() -> Unit = {
      Text(text = "Clear all")
  }
}
