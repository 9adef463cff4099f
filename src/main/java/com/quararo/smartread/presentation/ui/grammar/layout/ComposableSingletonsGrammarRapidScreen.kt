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
internal object `ComposableSingletons$GrammarRapidScreenKt` {

    /**
     * currentQuestionIndex 0 is valid only because quiz holds exactly one question; with an empty
     * list it would point past the end. correctOption A refers to the "Non-specific" option.
     * asList gives a fixed-size list over the options array.
     */
    internal val `lambda$-65512455` = composableLambdaInstance(
        key = -65512455,
        tracked = false
    ) @Composable { paddingValues: PaddingValues ->
        GrammarRapidQuizLayout(
            uiState = GrammarRapidUiState(
                status = Status.Success,
                currentQuestionIndex = 0,
                quiz = listOf(
                    Question(
                        id = "66d2b0be337db410e82d8617",
                        question = arrayListOf(
                            "<div style=\"text-align: justify;\"><strong>He wants to buy a house in the city.</strong><br />&nbsp;<br />In this sentence, the house is:</div>"
                        ),
                        option = arrayOf<Options>(
                            Options(
                                optionIndex = OptionIndex.A,
                                body = arrayListOf<String>(
                                    "Non-specific"
                                ),
                                image = arrayListOf<String>(
                                    ""
                                )
                            ),
                            Options(
                                optionIndex = OptionIndex.B,
                                body = arrayListOf<String>(
                                    "specific"
                                ),
                                image = arrayListOf<String>(
                                    ""
                                )
                            )
                        ).asList(),
                        correctOption = OptionIndex.A,
                        explanation = arrayListOf<String>(
                            "<div style=\\\"text-align: justify;\\\">\\n\\t<strong>The teacher gave an assignment to the class.</strong><br />\\n\\t&nbsp;<br />\\n\\tClearly, a non-specific assignment is being discussed here.</div>\\n"
                        ),
                        updatedAt = 0L,
                        status = 0
                    )
                )
            ),
            onEvent = {}
        )
    } as @Composable (PaddingValues) -> Unit

    /**
     * The key equals the name suffix. With tracked false, the lambda stays one fixed instance.
     */
    internal val `lambda$1257346235` = composableLambdaInstance(
        key = 1257346235,
        tracked = false
    ) @Composable {
        // Scaffold hands its inner padding to the content lambda, which ignores it.
        Scaffold(
            content = `lambda$-65512455`
        )
    } as @Composable () -> Unit
}
