/*
 * Sample data for the grammar start screen, shown in a Scaffold with every event dropped.
 */
package com.quararo.smartread.presentation.ui.grammar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import smk.smartkeeda.ui.Status

/**
 * Only status is set, so all other GrammarStartUiState fields keep their defaults.
 */
@kotlin.jvm.JvmField
internal val grammarStartPreviewContent: @Composable (PaddingValues) -> Unit = {
    val grammarStartUiState = GrammarStartUiState(
        status = Status.Success
    )

    GrammarStartScreen(
        state = grammarStartUiState,
        rapidFire = true,
        onEvent = { }
    )
}

@kotlin.jvm.JvmField
internal val grammarStartPreviewScaffold: @Composable () -> Unit = {
    Scaffold(
        content = grammarStartPreviewContent
    )
}
