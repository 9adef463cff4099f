/*
 * Holds two fixed composable lambdas that show the mastery quiz layout with sample state. The
 * content lambda builds a GrammarMasteryUiState with Success status and passes it to
 * GrammarMasteryQuizLayout. The scaffold lambda then hands that content lambda to a Scaffold. The
 * content property is declared first, so it is set before the scaffold lambda reads it.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.ui.Status

// Sample mastery quiz state rendered inside a Scaffold
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsGrammarMasteryLayout {

    /**
     * The flow is built with no values, so it completes without emitting, and the layout gets no
     * one-off events; the empty onEvent lambda drops every event it is given.
     */
    internal val masteryPreviewContent = composableLambdaInstance(
        key = -504885466,
        tracked = false
    ) @Composable { paddingValues: PaddingValues ->
        GrammarMasteryQuizLayout(
            uiState = GrammarMasteryUiState(
                status = Status.Success
            ),
            oneOffEvent = flowOf<GrammarMasteryOneOffEvent>(),
            onEvent = {}
        )
    } as @Composable (PaddingValues) -> Unit

    /**
     * With tracked false, the lambda stays one fixed instance.
     */
    internal val masteryPreviewScaffold = composableLambdaInstance(
        key = 303320228,
        tracked = false
    ) @Composable {
        // Scaffold calls masteryPreviewContent with its inner padding, which is why that lambda is
        // cast to take one PaddingValues parameter.
        Scaffold(
            content = masteryPreviewContent
        )
    } as @Composable () -> Unit
}
