package com.quararo.smartread.presentation.ui.caPro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.domain.entities.CaMockDrill

/**
 * Here the content lambda is declared before its Scaffold wrapper. Either order works, since the
 * wrapper reads the field only when it runs. flowOf() with no values completes at once without
 * emitting.
 */
object ComposableSingletonsCaStartScreenKt {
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

    // Scaffold that hosts the start screen preview content
    internal val startPreviewScaffold: @Composable () -> Unit = {
        Scaffold(content = startPreviewContent)
    }
}
