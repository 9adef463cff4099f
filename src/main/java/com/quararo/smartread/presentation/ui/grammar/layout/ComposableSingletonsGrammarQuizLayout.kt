/*
 * Keeps one fixed composable lambda, run in an AnimatedVisibilityScope, that draws a Divider
 * coloured by getCardBorderColor from the current MaterialTheme colors.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import smk.smartkeeda.ui.theme.getCardBorderColor

// Divider shown inside an AnimatedVisibility block
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsGrammarQuizLayout {

    /**
     * The cast turns the one-parameter lambda into an extension on AnimatedVisibilityScope, the
     * shape AnimatedVisibility expects for its content.
     */
    internal val animatedDivider = composableLambdaInstance(
        key = 736556777,
        tracked = false
    ) @Composable { animatedVisibilityScope: AnimatedVisibilityScope ->
        Divider(
            color = getCardBorderColor(MaterialTheme.colors)
        )
    } as @Composable AnimatedVisibilityScope.() -> Unit
}
