/*
 * Holds two fixed composable lambdas that show the rapid quiz layout with one sample question. The
 * content lambda builds a GrammarRapidUiState with Success status and a single two-option
 * Question. It passes that state to GrammarRapidQuizLayout with an onEvent handler that ignores
 * every event. The scaffold lambda wraps that content in a Scaffold. Because the scaffold lambda
 * reads rapidQuizPreviewContent, that property is declared first and so is set before it is used.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.quararo.smartread.domain.entities.Question
import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.Status

// Sample rapid quiz with a single question rendered inside a Scaffold
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsGrammarRapidScreen {

    /**
     * currentIndex 0 points at the only entry of the one-element question list. Its question text
     * and explanation are HTML strings, and spentTime and noOfAttempt start at zero. optRight
     * marks option A, "Non-specific", as the right answer. The options are built as an array and
     * turned into a List with asList, since Question takes a list.
     */
    internal val rapidQuizPreviewContent = composableLambdaInstance(
        key = -65512455,
        tracked = false
    ) @Composable { paddingValues: PaddingValues ->
        GrammarRapidQuizLayout(
            uiState = GrammarRapidUiState(
                status = Status.Success,
                currentIndex = 0,
                question = listOf(
                    Question(
                        quesId = "66d2b0be337db410e82d8617",
                        ques = arrayListOf(
                            "<div style=\"text-align: justify;\"><strong>He wants to buy a house in the city.</strong><br />&nbsp;<br />In this sentence, the house is:</div>"
                        ),
                        optionList = arrayOf<Options>(
                            Options(
                                index = OptionIndex.A,
                                option = arrayListOf<String>(
                                    "Non-specific"
                                ),
                                optionHin = arrayListOf<String>(
                                    ""
                                )
                            ),
                            Options(
                                index = OptionIndex.B,
                                option = arrayListOf<String>(
                                    "specific"
                                ),
                                optionHin = arrayListOf<String>(
                                    ""
                                )
                            )
                        ).asList(),
                        optRight = OptionIndex.A,
                        explanation = arrayListOf<String>(
                            "<div style=\\\"text-align: justify;\\\">\\n\\t<strong>The teacher gave an assignment to the class.</strong><br />\\n\\t&nbsp;<br />\\n\\tClearly, a non-specific assignment is being discussed here.</div>\\n"
                        ),
                        spentTime = 0L,
                        noOfAttempt = 0
                    )
                )
            ),
            onEvent = {}
        )
    } as @Composable (PaddingValues) -> Unit

    /**
     * With tracked false, the lambda stays one fixed instance.
     */
    internal val rapidQuizPreviewScaffold = composableLambdaInstance(
        key = 1257346235,
        tracked = false
    ) @Composable {
        // Scaffold calls rapidQuizPreviewContent with its inner padding. The cast on that property
        // gives it the (PaddingValues) -> Unit type that Scaffold's content parameter needs.
        Scaffold(
            content = rapidQuizPreviewContent
        )
    } as @Composable () -> Unit
}
