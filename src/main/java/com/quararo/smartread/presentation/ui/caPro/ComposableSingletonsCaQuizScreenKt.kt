package com.quararo.smartread.presentation.ui.caPro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.presentation.ui.drill.DrillUiState
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.ui.Status

/**
 * Both lambdas are stored once in this object. The Scaffold lambda reads quizPreviewContent only when
 * it runs, after the object has initialized, so declaring that field second does no harm.
 */
object ComposableSingletonsCaQuizScreenKt {
    // Scaffold that hosts the quiz screen preview content
    internal val quizPreviewScaffold: @Composable () -> Unit = {
        Scaffold(content = quizPreviewContent)
    }

    // Quiz screen with a successful state, no one-off events and a no-op event handler
    internal val quizPreviewContent: @Composable (PaddingValues) -> Unit = { _ ->
        val uiState = DrillUiState(Status.Success)
        val event = flowOf<DrillMainOneOffEvent>()
        CaQuizScreen(
            uiState,
            event,
            {},
        )
    }
}
