/*
 * Supplies preview-only content for DrillScreen. drillPreviewContent builds a fixed DrillUiState
 * (successful status, vocab section) and passes it to DrillScreen, and drillPreviewScaffold hosts
 * that content in a Material Scaffold, which supplies the padding argument.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.flow
import smk.smartkeeda.ui.Status

@Suppress("ktlint:standard:class-naming", "ktlint:standard:max-line-length")
internal object ComposableSingletonsDrillMainScreen {
    val drillPreviewContent: @Composable (PaddingValues) -> Unit =
        { paddingValue: PaddingValues ->
            val state =
                DrillUiState(
                    mainStatus = Status.Success,
                    currentSection = DrillSection.Vocab,
                )
            val easyEvent = flow<DrillMainOneOffEvent> {}
            val event = { event: DrillEvent -> }
            DrillScreen(state, easyEvent, event)
        }

    val drillPreviewScaffold: @Composable () -> Unit =
        {
            Scaffold(content = drillPreviewContent)
        }
}
