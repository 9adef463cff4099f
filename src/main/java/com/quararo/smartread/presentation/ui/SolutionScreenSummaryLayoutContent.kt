/*
 * Renders the summary section of a passage solution as up to two bordered cards stacked in a
 * padded column. The class is built with the passage, an optional mastery time, the drill type and
 * a modifier, then called like a function. Its invoke uses the mastery time and drill type to
 * decide whether the statistics card appears, and shows the summary card whenever a passage
 * exists. The two private composables below fill the cards from fields of the same PassageModel.
 */
package com.quararo.smartread.presentation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.quararo.smartread.domain.entities.PassageModel
import com.quararo.smartread.utils.SmartReadTypeEnum

import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * Content of the animated summary layout of the passage solution: a column of summary cards,
 * shown only when a passage model is present.
 */

internal class SolutionScreenSummaryLayoutContent(
    private val passageModel: PassageModel?,
    private val masteryTime : String?,// when null, the first summary card is shown unless the drill is ReadingComprehensiveLite
    private val drillType: SmartReadTypeEnum,
    private val modifier: Modifier,
)
{

    /**
     * As an operator invoke, an instance is called directly, e.g. content(scope). The caller's
     * modifier goes to each card, not to the column, which builds its own padding.
     */
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope)
    {
        // also hands the non-null passage to both card builders as it; with a null passage nothing
        // is emitted.
        passageModel?.also {

            Column(
                modifier = Modifier.padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                horizontalAlignment = Alignment.Start
            )
            {
                // Both conditions must hold, so either a non-null mastery time or the
                // ReadingComprehensiveLite drill hides the statistics card.
                if(masteryTime==null && drillType!= SmartReadTypeEnum.ReadingComprehensiveLite){
                    Card(
                        modifier = modifier.fillMaxWidth(),
                        border = BorderStroke(1.dp, cardBorderColor),
                        contentColor = MaterialTheme.colors.onBackground
                    ) {
                        SummaryLayoutCardContentOne(it)
                    }
                }


                // This card has no condition, so with a passage present the column holds one or
                // two cards.
                Card(
                    modifier = modifier.fillMaxWidth(),
                    border = BorderStroke(1.dp, cardBorderColor),
                    contentColor = MaterialTheme.colors.onBackground
                )
                {
                    SummaryLayoutCardContentTwo(it)
                }

            }
        }
    }
}

// First card: the passage's length and the time the user spent reading it.
@Composable
private fun SummaryLayoutCardContentOne(passage: PassageModel) {
    Column(
        modifier = Modifier.padding(halfGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        Text(text = "Words: ${passage.wordCount}", style = MaterialTheme.typography.body1)
        Text(
            text = "Reading time: ${Utils.longFormatTime(passage.timeSpend, showWithText = true)}",
            style = MaterialTheme.typography.body1
        )
    }
}

// Second card: the passage summary.
@Composable
private fun SummaryLayoutCardContentTwo(passage: PassageModel) {
    Column(
        modifier = Modifier.padding(halfGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        Text(text = "Summary", style = MaterialTheme.typography.h4)
        // The summary is treated as HTML and rendered by ParseHtml across the full card width, not
        // as plain text.
        ParseHtml(modifier = Modifier.fillMaxWidth(), data = passage.summary)
    }
}
