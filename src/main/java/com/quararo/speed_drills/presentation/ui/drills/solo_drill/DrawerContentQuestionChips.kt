/*
 * Renders one numbered circular chip per quiz question inside a FlowRow, each filled with that
 * question's palletColor. Tapping a chip reports its zero-based index through the optional
 * onItemClick callback. When the callback is null, the chips are still clickable but do nothing.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quararo.speed_drills.presentation.component.QuizQuestionDetails

internal class DrawerContentQuestionChips(
    private val questions: List<QuizQuestionDetails>,
    private val onItemClick : ((Int) -> Unit)?,
) {

    @Composable
    fun FlowRowScope.Content(){
        // remember is keyed on both the callback and the index, so each chip keeps the same click
        // lambda across recompositions and gets a new one only when either of them changes.
        questions.forEachIndexed { index, details ->
            val onClick = remember(onItemClick, index){ { onItemClick?.invoke(index); Unit } }
            Box(
                modifier = Modifier
                    .size(35.dp)
                    .clip(CircleShape)
                    .background(details.palletColor)
                    .clickable(onClick = onClick),
                contentAlignment = Alignment.Center
            ){
                // Labels are one-based, so index 0 shows 1; the text is black when status is null
                // and white otherwise.
                Text(
                    text = "${index + 1}",
                    color = if (details.status == null) Color.Black else Color.White,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}
