/*
 * Draws the chapter at the given index as a ChapterListItem that sends NavigateToSoloDrillStart on
 * click, and disables the row for coming-soon chapters.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.quararo.speed_drills.domain.entities.Chapter

class SoloChapterItemContent(
    private val items: List<Chapter>,
    private val onEvent: (SoloChapterUiEvent) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val item = items[index]
        ChapterListItem(
            title = item.title,
            isFeatured = item.trending,
            isComingSoon = item.isComingSoon,
            enabled = !item.isComingSoon,
            onClick = remember(item, onEvent) {
                { onEvent(SoloChapterUiEvent.NavigateToSoloDrillStart(item)) }
            },
        )
    }
}
