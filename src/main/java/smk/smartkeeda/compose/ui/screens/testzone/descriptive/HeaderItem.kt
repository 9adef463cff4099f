/*
 * Renders the centred greeting block of the descriptive summary: the user's name in a large
 * extra-bold heading, then a smaller secondary-coloured line naming the analysis whose summary
 * follows. Both strings are read straight from the passed state, so the texts follow whatever that
 * state currently holds.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.getSecondaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * Declared on LazyItemScope, so it can only be called inside a lazy list's item block, though
 * nothing from that scope is used here.
 */
@Composable
internal fun LazyItemScope.HeaderItem(
    uiState: DescriptiveSummaryUiState
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Hi ${uiState.userName}",
            color = MaterialTheme.colors.getPrimaryTextColor(),
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.h1
        )

        // The Column adds no spacing of its own, so this quarter-padding spacer is the only gap
        // between the greeting and the subtitle.
        Spacer(modifier = Modifier.height(quarterGeneralPadding))
        // Centre alignment is set on the text itself because a long analysis name can wrap, and
        // the column's horizontal alignment centres only the block, not its wrapped lines.
        Text(
            text = "Your ${uiState.analysis.name} Summary is here:",
            color = MaterialTheme.colors.getSecondaryTextColor(),
            style = MaterialTheme.typography.h4,
            textAlign = TextAlign.Center
        )
    }
}
