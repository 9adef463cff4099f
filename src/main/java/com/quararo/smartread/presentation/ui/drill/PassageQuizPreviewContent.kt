/*
 * Renders PassageQuizScreen for previews with a default DrillUiState, an event flow that emits
 * nothing and an event handler that ignores every event.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.flowOf

@Suppress("ktlint:standard:class-naming", "ktlint:standard:max-line-length")
internal object PassageQuizPreviewContent {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // All of the state comes from DrillUiState's constructor defaults.
        val state = DrillUiState()
        val easyEvent = flowOf<DrillMainOneOffEvent>()
        val event = { event: DrillEvent -> }
        PassageQuizScreen(
            state,
            easyEvent,
            event,
        )
    }
}
