/*
 * Draws the greeting header as one lazy-list item. It is a centred column of two texts built from
 * the UI state, with the theme's padding spacers and theme colour helpers.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.analysis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

class HeaderItemContent(
    private val uiState: RevAnalysisUiState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The horizontal centring places both texts in the middle. The subtitle also uses
        // TextAlign.Center, so its own lines stay centred when it wraps.
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            // The half padding above the greeting keeps it clear of the previous list item.
            Spacer(
                modifier = Modifier.height(halfGeneralPadding)
            )
            // A userName of "Ann" renders as "Hi Ann", in extra-bold h1 with the primary text
            // colour.
            Text(
                text = "Hi ${uiState.userName}",
                color = MaterialTheme.colors.getPrimaryTextColor(),
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.h1
            )
            Spacer(
                modifier = Modifier.height(quarterGeneralPadding)
            )
            // The subtitle joins two state fields. For example, examName "Mock" and drillName
            // "Drill 2" give "Your Mock Drill 2 Summary is here:", set in normal-weight h4 with
            // the secondary colour.
            Text(
                text = "Your ${uiState.examName} ${uiState.drillName} Summary is here:",
                color = MaterialTheme.colors.getSecondaryTextColor(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4
            )
        }
    }
}
