/*
 * Draws a "Topics" separator row for a lazy list, but only when the UI state has a non-empty
 * featuredChapter; otherwise it emits nothing. The row places the label between two DrawLine
 * calls, spaced by generalPadding and centred vertically, with halfGeneralPadding above it.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor

internal class MainContentTopicsHeader(
    private val uiState: SoloChapterSelectionUiState
) {
    @Composable
    fun invoke(itemScope: LazyItemScope) {
        // Inside this block the lazy item scope is the receiver.
        with(itemScope) {
            // featuredChapter is tested with isNotEmpty, so an empty value hides the whole header
            // rather than leaving a blank row.
            if (uiState.featuredChapter.isNotEmpty())
                Row(
                    Modifier
                        .padding(top = halfGeneralPadding),
                    horizontalArrangement = Arrangement.spacedBy(
                        generalPadding
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    DrawLine()
                    Text(
                        text = "Topics",
                        color = primaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                    DrawLine()
                }
        }
    }
}
