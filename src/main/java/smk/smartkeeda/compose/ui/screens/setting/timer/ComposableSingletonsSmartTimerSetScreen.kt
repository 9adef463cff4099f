package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * Composable lambdas of the smart timer set screen that capture nothing and are shared as singletons.
 */
@Suppress("ClassName", "unused", "UnusedReceiverParameter", "ObjectPropertyName")
object ComposableSingletonsSmartTimerSetScreenKt {
  /**
   * Emits no UI; being a singleton, every use shares this one lambda instance.
   */
  internal val emptyContent: @Composable () -> Unit = {
  }

  // Label of the start button.
  internal val startPracticeLabel: @Composable RowScope.() -> Unit = {
    Text(
        "Start Practice",
        modifier = Modifier.padding(vertical = quarterGeneralPadding),
        style = MaterialTheme.typography.button
    )
  }

  /**
   * Content slot for the Scaffold below: it ignores the PaddingValues it receives and emits
   * nothing, so the Scaffold's content area stays empty.
   */
  internal val emptyScaffoldContent: @Composable (PaddingValues) -> Unit = {
  }

  // Scaffold that hosts the padding-aware content above.
  internal val emptyScaffoldPreview: @Composable () -> Unit = {
    Scaffold(content = emptyScaffoldContent)
  }
}
