/*
 * Draws a "Topics" section header in a lazy list, placing a label between two DrawLine calls, but
 * only when featuredChapter is non-empty.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.chapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter.DrawLine

import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor

internal class ChapterTopicsHeader(private val featuredChapter: List<Chapter>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        // With an empty featuredChapter list nothing is emitted, so the header takes no space in
        // the list.
        if (featuredChapter.isNotEmpty()) {
            // Half the general padding sits above the row, and generalPadding separates the first
            // line, the label and the second line, all centered vertically.
            Row(
                modifier = Modifier.padding(top = halfGeneralPadding),
                horizontalArrangement = Arrangement.spacedBy(generalPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DrawLine()
                // The label is fixed text in primaryTextColor, not taken from any chapter.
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
