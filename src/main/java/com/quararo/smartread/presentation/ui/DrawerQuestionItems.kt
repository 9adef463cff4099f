/*
 * Draws one numbered circular chip per question inside a flow row. Each chip is coloured from the
 * question itself and from whether it is the current one. Callers invoke an instance with a
 * FlowRowScope receiver, and tapping a chip reports its zero-based index to the optional click
 * callback.
 */
package com.quararo.smartread.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.quararo.smartread.domain.entities.Question

import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * Each list position is compared with currentIndex to mark one chip as selected, so a value
 * outside the list marks none. A null onItemClick leaves the chips clickable, but a tap does
 * nothing.
 */
internal class DrawerQuestionItems(
    private val questions: List<Question>,
    private val currentIndex: Int,
    private val isMasteryQuiz: Boolean,
    private val onItemClick: ((Int) -> Unit)?
) {
    @Composable
    operator fun FlowRowScope.invoke() {
        // The pair from getPalletColor is split here: first fills both the border and the
        // background, and second colours the number.
        questions.forEachIndexed { index, ques ->
            Box(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = ques.getPalletColor(currentIndex == index, isMasteryQuiz).first,
                        shape = CircleShape
                    )
                    .padding(quarterGeneralPadding)
                    .size(30.dp)
                    .clip(CircleShape)
                    .background(
                        color = ques.getPalletColor(currentIndex == index, isMasteryQuiz).first
                    )
                    .clickable { onItemClick?.invoke(index) },
                contentAlignment = Alignment.Center
            ) {
                // Labels are one-based, so the chip at index 0 shows 1.
                androidx.compose.material.Text(
                    text = (index + 1).toString(),
                    color = ques.getPalletColor(currentIndex == index, isMasteryQuiz).second,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }

}
