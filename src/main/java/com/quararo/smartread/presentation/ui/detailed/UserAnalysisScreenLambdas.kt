/*
 * Compose lambdas kept in internal vals. The preview wraps its content lambda in a Scaffold, which
 * passes PaddingValues to it. The content builds a DrillAnalysisUiState with Success status and
 * demo analysis data, then renders UserAnalysisScreen from it. The shimmer reads maxHeight from
 * BoxWithConstraintsScope, so it can only run inside a BoxWithConstraints.
 */
package com.quararo.smartread.presentation.ui.detailed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quararo.smartread.demoDrillAnalysis
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiState
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.AppShimmerItem

// Sample screen with demo analysis data, wrapped in a Scaffold
internal val userAnalysisScreenPreview: @Composable () -> Unit = {
    Scaffold(content = userAnalysisScreenPreviewContent)
}
/**
 * The Scaffold's padding is not applied here. An empty lambda is passed as UserAnalysisScreen's
 * second argument.
 */
internal val userAnalysisScreenPreviewContent: @Composable (PaddingValues) -> Unit = {
    val drillAnalysisUiState = DrillAnalysisUiState(analysisStatus = Status.Success, analysis =
        demoDrillAnalysis()
    )
    UserAnalysisScreen(drillAnalysisUiState, {})
}
// Loading placeholder filling the available height
internal val userAnalysisShimmer: @Composable BoxWithConstraintsScope.() -> Unit = {
    AppShimmerItem(modifier =
        Modifier
            .height(maxHeight)
            .fillMaxWidth()
    )
}
