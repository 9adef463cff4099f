/*
 * Draws the quiz's bottom action bar: one full-width button over a gradient, whose label, color
 * and click event are chosen from the state lambdas. isCompleted and isSecQueCompleted are called
 * again on each composition and each click, so the bar holds no state of its own. isReattempt is
 * fixed when the object is built. Each click becomes a GrammarQuizUiEvent passed to onEvent.
 * Content is an extension on AnimatedVisibilityScope, so it can only be called inside one.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizUiEvent
import com.quararo.smartread.utils.TestStatus

import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.grammarGreen
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * Completion checks are lambdas rather than values, so a single instance keeps reading current
 * state.
 */
class GrammarQuizBottomBarContent(
    private val isCompleted: () -> Boolean,
    private val isReattempt: Boolean,
    private val onEvent: (GrammarQuizUiEvent) -> Unit,
    private val isSecQueCompleted: () -> Boolean,
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {

        // The gradient runs from transparent at the top to the theme background at the bottom.
        Column(
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            MaterialTheme.colors.background
                        )
                    )
                )
                .padding(halfGeneralPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Order matters: the reattempt case must come first. Completed and reattempt gives
            // "Back To Home", completed alone gives "Submit", and anything else gives "Next".
            val buttonText = when {
                isCompleted().and(isReattempt) -> "Back To Home"
                isCompleted() -> "Submit"
                else -> "Next"
            }
            // Color depends only on completion, so the reattempt "Back To Home" button is also
            // green.
            val buttonColor = when {
                isCompleted() -> grammarGreen
                else -> colorThemeRed
            }

            DrillFilledButton(
                modifier = Modifier.fillMaxWidth(),
                text = buttonText,
                containerColor = buttonColor,
                onClick = {
                    when {
                        // The same SubmitDrill(SUBMIT) event is sent whether the label reads
                        // "Submit" or "Back To Home".
                        isCompleted() -> {
                            onEvent(GrammarQuizUiEvent.SubmitDrill(TestStatus.SUBMIT))
                        }

                        // Reached only when the quiz is not completed. Finishing the section
                        // reports VocabQuiz as the completed section; otherwise the click advances
                        // to the next question.
                        isSecQueCompleted() -> {
                            onEvent(
                                GrammarQuizUiEvent.OnCompletedSection(
                                    DrillSection.VocabQuiz
                                )
                            )
                        }

                        else -> {
                            onEvent(GrammarQuizUiEvent.SwitchQues)
                        }
                    }
                }
            )
        }

    }
}
