/*
 * Draws one lazy-list item that summarises a list of LiveQuestion results as a bordered card with
 * three rows of labelled figures. Each row puts one total on the left and a second figure on the
 * right. Every figure comes from a list-level extension property such as totalCorrect or
 * totalMarks. The class has the shape of a lazy list item's content, but the LazyItemScope it
 * receives is never read. Nothing is drawn for an empty list.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import smk.smartkeeda.domain.entities.LiveQuestion
import smk.smartkeeda.domain.entities.totalAcc
import smk.smartkeeda.domain.entities.totalCorrect
import smk.smartkeeda.domain.entities.totalIncorrect
import smk.smartkeeda.domain.entities.totalMarks
import smk.smartkeeda.domain.entities.totalSkipped
import smk.smartkeeda.domain.entities.totalTime
import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor

class StatsLayoutItemContent(
    private val question: List<LiveQuestion>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        // With an empty list no card is emitted, so the totals are only read when at least one
        // question exists.
        if (question.isEmpty())
            return


        // Padding is set on both sides of the border. The first vertical pad separates the card
        // from its neighbours, and the second keeps the rows off the border line.
        Column(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = halfGeneralPadding)
                .background(MaterialTheme.colors.background)
                .border(
                    1.dp,
                    MaterialTheme.colors.onBackground.copy(alpha = 0.4f),
                    MaterialTheme.shapes.medium
                )
                .padding(horizontal = 0.dp, vertical = halfGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.Start,
        ) {

            // Each pass builds one row, and the index picks its pair. For example, it = 1 gives
            // "Incorrect: n" on the left and "Accuracy : a" on the right.
            repeat(3) {
                val (firstText, secondText) = when (it) {
                    0 ->
                        Pair(
                            "Correct: ${question.totalCorrect}",
                            "Marks: ${question.totalMarks}",
                        )

                    1 ->
                        Pair(
                            "Incorrect: ${question.totalIncorrect}",
                            "Accuracy : ${question.totalAcc}",
                        )

                    2 ->
                        Pair(
                            "Skipped: ${question.totalSkipped}",
                            "Time: ${Utils.formatMilliseconds(question.totalTime)}",
                        )

                    else -> {
                        // This branch is not reached while repeat(3) keeps the index within 0..2.
                        // It is there so the when over an Int has an else branch.
                        Pair("", "")
                    }
                }
                // SpaceBetween puts the first text at the left edge and the second at the right
                // edge of the full-width row.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = halfGeneralPadding, vertical = 0.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = firstText,
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                    Text(
                        text = secondText,
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                }

            }
        }

    }

}
