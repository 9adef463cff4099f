/*
 * Keeps composable lambdas as fixed values so previews and lazy lists can reuse the same
 * instances. The scaffold lambda hands the content lambda to a Material Scaffold, which calls it
 * with its inner padding. The content then draws DrillResultScreen from a state where both
 * statuses are Success, filled with demo ranks and demo analysis.
 */
package com.quararo.smartread.presentation.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quararo.smartread.demoDrillAnalysis
import com.quararo.smartread.demoRankList
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiState
import smk.smartkeeda.ui.Status

object ComposableSingletonsDrillAnalysisScreenKt {
  /**
   * The spacer's size comes only from the navigation bar inset, so a list item holding it reserves
   * exactly that space.
   */
  internal val navigationBarSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.navigationBarsPadding())
  }

  /**
   * The Scaffold padding argument is never read, so the screen ignores the bar insets in this
   * preview.
   */
  internal val drillResultPreviewContent: @Composable (PaddingValues) -> Unit = {
    DrillResultScreen(DrillAnalysisUiState(
        analysisStatus = Status.Success,
        rankStatus = Status.Success, ranks = demoRankList(), analysis = demoDrillAnalysis()), "args",
        onEvent = {})
  }

  internal val drillResultPreviewScaffold: @Composable () -> Unit = {
    Scaffold(content = ComposableSingletonsDrillAnalysisScreenKt.drillResultPreviewContent)
  }
}
