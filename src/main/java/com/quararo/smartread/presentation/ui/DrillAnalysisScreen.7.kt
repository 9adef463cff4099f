package com.quararo.smartread.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiState
import smk.smartkeeda.ui.theme.SmartReadTheme

/**
 * Preview of the drill result screen inside the app theme.
 */
@Preview
@Composable private fun DrillResultScreenPreview() {
    SmartReadTheme {
        // Default state and a no-op callback let the preview render without real data.
        DrillResultScreen(DrillAnalysisUiState(), "", {})
    }
}
