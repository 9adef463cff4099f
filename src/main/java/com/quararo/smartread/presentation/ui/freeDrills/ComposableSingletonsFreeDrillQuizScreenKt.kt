package com.quararo.smartread.presentation.ui.freeDrills

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.presentation.ui.drill.DrillUiState
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.ui.Status

object ComposableSingletonsFreeDrillQuizScreenKt {

    // Quiz screen with a successful state, no one-off events and a no-op event handler
    internal val quizPreviewContent: @Composable (PaddingValues) -> Unit = {
        FreeDrillQuizScreen(DrillUiState(Status.Success), flowOf<DrillMainOneOffEvent>(), {})
    }

    /**
     * Wraps quizPreviewContent in a Scaffold. The Scaffold passes its inner padding in, and
     * quizPreviewContent ignores it.
     */
    internal val quizPreviewScaffold: @Composable () -> Unit = {
        Scaffold(content = quizPreviewContent)
    }
}
