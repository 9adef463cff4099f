package com.quararo.speed_drills.presentation.ui.drills.solo_drill.start

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

// Preview content: the demo state rendered inside a default Scaffold.
object ComposableSingletons {
    /**
     * Scaffold's padding is ignored and the no-op onEvent drops every event, so the preview never
     * changes state.
     */
    val mainContentPreviewContent: @Composable (PaddingValues) -> Unit = {
        MainContent(
            uiState = demoUiState,
            onEvent = {},
        )
    }

    val mainContentPreview: @Composable () -> Unit = {
        Scaffold(
            content = mainContentPreviewContent,
        )
    }
}
