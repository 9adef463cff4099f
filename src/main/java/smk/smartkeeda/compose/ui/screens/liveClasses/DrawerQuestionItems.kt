/*
 * Draws one numbered circular button per question inside a flow row, for a question-navigation
 * drawer. Each question supplies its own colour pair, based on whether it is the current question
 * and on the quiz mode. A tap reports the tapped question's zero-based index back through the
 * optional callback.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.quararo.smartread.domain.entities.Question

import smk.smartkeeda.ui.theme.quarterGeneralPadding

@Composable
internal fun FlowRowScope.DrawerQuestionItems(questions: List<Question>, currentIndex: Int, isMasteryQuiz: Boolean, onItemClick: ((Int) -> Unit)?) {
    // The position in the list is both the number shown and the index passed to the callback;
    // `currentIndex` is compared against it to mark the current item.
    for ((index, question) in questions.withIndex()) {
        // First colour is used for border and background, second for the number text
        val (backgroundColor, textColor) = question.getPalletColor(
            currentIndex == index,
            isMasteryQuiz
        )

        // Order matters: the border rings the whole padded box, while the 30dp filled circle sits
        // inside the padding, leaving a gap between ring and fill.
        val queModifier = Modifier
            .border(1.dp, backgroundColor, shape = CircleShape)
            .padding(quarterGeneralPadding)
            .size(30.dp)
            .clip(CircleShape)
            .background(backgroundColor)

        // `clickable` comes after `clip`, so the ripple stays inside the circle; with a null
        // callback the item still reacts to taps but reports nothing.
        Box(
            modifier = queModifier.clickable { onItemClick?.invoke(index) },
            contentAlignment = Alignment.Center
        ) {
            // Labels are one-based, so index 0 shows "1".
            Text(
                text = "${index + 1}",
                color = textColor,
                style = MaterialTheme.typography.body2
            )
        }
    }
}
