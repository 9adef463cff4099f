/*
 * Draws one chapter row for a lazy list. The chapter at index i is shown by its title inside a
 * full-width padded box, and tapping the box passes that chapter to onChapterClick.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quararo.speed_drills.domain.entities.Chapter

import smk.smartkeeda.ui.component.clickableSingle
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding

class ExpandableChapterItemContent(
    private val items: List<Chapter>,
    private val onChapterClick: (chapter: Chapter) -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, i: Int) {
        // i must be a valid position in items, and the chapter read here is the one reported on
        // click.
        val chapter = items[i]
        Box(
            modifier = Modifier
                .clickableSingle {
                    onChapterClick(chapter)
                }
                .fillMaxWidth()
                .padding(
                    horizontal = generalPadding,
                    vertical = halfGeneralPadding
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the title is shown, in the theme's h6 style, anchored at the top start of the
            // box.
            Text(
                text = chapter.title,
                style = MaterialTheme.typography.h6
            )
        }
    }
}
