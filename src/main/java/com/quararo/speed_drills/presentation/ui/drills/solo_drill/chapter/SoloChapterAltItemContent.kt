/*
 * Draws the chapter at the given index as a ChapterListItem whose click sends
 * NavigateToSoloDrillStart for that chapter; coming-soon chapters are flagged but not disabled.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.quararo.speed_drills.domain.entities.Chapter

class SoloChapterAltItemContent(
    private val items: List<Chapter>,
    private val onEvent: (SoloChapterUiEvent) -> Unit,
){
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val item = items[index]
        ChapterListItem(
            title = item.title,
            isFeatured = item.trending,
            isComingSoon = item.isComingSoon,
            onClick = remember(onEvent, item) {
                { onEvent(SoloChapterUiEvent.NavigateToSoloDrillStart(item)) }
            },
        )
    }
}
