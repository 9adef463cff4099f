/*
 * Holds composable lambdas that show the passage instruction screen, inside a Scaffold, for a
 * state that carries only test data.
 */
package com.quararo.smartread.presentation.ui.lite

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.quararo.smartread.domain.entities.UserTestData

private object LitePassageInstructionLayoutSingletons {
    /**
     * The total mastery time of 120000L is the only value given, so every other state field keeps
     * its default, and events are ignored.
     */
    val instructionContent: @Composable (PaddingValues) -> Unit = {
        LitePassageInstructionScreen(
            uiState = LiteDrillQuizUiState(
                testData = UserTestData(totalMasteryTime = 120000L),
            ),
            onEvent = {},
        )
    }
    val instructionScaffold: @Composable () -> Unit = {
        Scaffold(content = instructionContent)
    }
}
