/*
 * Renders a passage's title and summary as bordered, full-width cards inside a padded column, and
 * draws nothing when the passage is null. The title card appears only when masteryTime is null,
 * while the summary card appears whenever a passage exists. Both cards pass their text through
 * ParseHtml with the same inner padding.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import smk.smartkeeda.ui.component.ParseHtml
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.quararo.smartread.domain.entities.PassageModel

import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
fun AnimatedVisibilityScope.SummaryLayoutContent(
    passageModel: PassageModel?,
    masteryTime: String?,
    modifier: Modifier
) {
    // A null passage produces an empty composition, so callers need no null check of their own.
    if (passageModel != null) {
        // The caller's modifier is applied to each card, not to this column, which always uses its
        // own padding.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = halfGeneralPadding
                ),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.Start
        ) {
            // Any non-null masteryTime hides the title card, and its value is never displayed
            // here.
            if (masteryTime == null) {
                Card(
                    modifier = modifier
                        .fillMaxWidth(),
                    contentColor = MaterialTheme.colors.onBackground,
                    border = BorderStroke(1.dp, cardBorderColor)
                ) {
                    PassageSummaryOne(passageModel)
                }
            }

            // This card is shown whenever a passage exists, whatever the masteryTime.
            Card(
                modifier = modifier
                    .fillMaxWidth(),
                contentColor = MaterialTheme.colors.onBackground,
                border = BorderStroke(1.dp, cardBorderColor)
            ) {
                PassageSummaryTwo(passageModel)
            }

        }
    }

}

// The passage's title.
@Composable
private fun PassageSummaryOne(passage: PassageModel) {
    ParseHtml(modifier = Modifier.padding(halfGeneralPadding), data = passage.name)
}

// The passage's summary.
@Composable
private fun PassageSummaryTwo(passage: PassageModel) {
    ParseHtml(modifier = Modifier.padding(halfGeneralPadding), data = passage.summary)
}
