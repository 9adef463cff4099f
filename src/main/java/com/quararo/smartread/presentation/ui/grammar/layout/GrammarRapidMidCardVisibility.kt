/*
 * Draws a card centered in the enclosing box that shows the text half of the state's streak pair
 * in large primary-colored type. The box scope is held at construction because its align modifier
 * only exists inside that scope, so the caller's box decides where the card sits.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding

// Centered card showing the streak text while the animated visibility is shown.
internal class GrammarRapidMidCardVisibility(
    private val boxScope: BoxScope,
    private val uiState: GrammarRapidUiState
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Entering the held box scope gives access to align, which centers the card in that box
        // and not in the card's own bounds.
        Card(
            modifier = with(boxScope) { Modifier.align(Alignment.Center) },
        ) {
            // Horizontal padding sums the general and half paddings, while vertical padding
            // doubles the general one, so the text gets its own spacing on each axis.
            Text(
                text = uiState.streak.second,
                modifier = Modifier
                    .padding(
                        horizontal = generalPadding + halfGeneralPadding,
                        vertical = generalPadding + generalPadding
                    ),
                color = MaterialTheme.colors.getPrimaryTextColor(),
                style = MaterialTheme.typography.h4
            )
        }
    }
}
