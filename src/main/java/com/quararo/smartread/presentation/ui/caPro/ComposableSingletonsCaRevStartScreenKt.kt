package com.quararo.smartread.presentation.ui.caPro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.domain.entities.CaMockDrill

/**
 * The Scaffold lambda looks up startPreviewContent only when it runs, so it sees the initialized
 * value even though that field is declared below it. The empty flow emits no events.
 */
object ComposableSingletonsCaRevStartScreenKt {
    // Scaffold that hosts the start screen preview content
    internal val startPreviewScaffold: @Composable () -> Unit = {
        Scaffold(content = startPreviewContent)
    }

    // Start screen with default state, a default mock drill and a no-op event handler
    internal val startPreviewContent: @Composable (PaddingValues) -> Unit = { _ ->
        val uiState = CaStartUiState()
        val caProStartArgs = CaProStartArgs(
            data = CaMockDrill(),
        )
        val guideBoardEvent = flowOf<CaOneOffEvent>()
        CaStartScreen(
            uiState,
            caProStartArgs,
            guideBoardEvent,
            {},
        )
    }
}
