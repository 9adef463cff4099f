/*
 * Keeps the revision analysis screen's composable lambdas as fields of one object, so lazy-list
 * items and previews reuse the same instances. The spacer and top-word lambdas are LazyItemScope
 * item bodies, while the preview scaffold hands its padding to revAnalysisPreviewContent, which
 * shows RevAnalysisScreen with fixed sample state.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.analysis

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import smk.smartkeeda.domain.entities.VocabRevisionWord
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.generalPadding

object ComposableSingletonsRevAnalysisScreenKt {
  internal val generalPaddingSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(generalPadding))
  }
  internal val wordTopItem: @Composable LazyItemScope.() -> Unit = {
    WordTopLayout()
  }
  /**
   * navigationBarsPadding makes this empty spacer as tall as the navigation bar inset, so the last
   * list item is not hidden behind it.
   */
  internal val navigationBarSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.navigationBarsPadding())
  }

  // Preview content: a single sample word inside a successful analysis state
  internal val revAnalysisPreviewContent: @Composable (PaddingValues) -> Unit = {
    RevAnalysisScreen(
      RevAnalysisUiState(
        Status.Success,
        "",
        "Drill No 1",
        words = listOf(
          VocabRevisionWord(
            name = "Coalition"
          )
        )
      ),
      onEvent = {}
    )
  }
  /**
   * The content lambda ignores the PaddingValues that Scaffold passes to it, so the sample screen
   * is drawn without that inset.
   */
  internal val revAnalysisPreviewScaffold: @Composable () -> Unit = {
    Scaffold(content = revAnalysisPreviewContent)
  }
}
