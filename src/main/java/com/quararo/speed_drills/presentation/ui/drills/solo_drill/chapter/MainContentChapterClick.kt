/*
 * Click handler that emits NavigateToSoloDrillStart for its chapter, doing nothing at all when the
 * chapter is marked coming soon.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import com.quararo.speed_drills.domain.entities.Chapter

internal class MainContentChapterClick(private val item: Chapter, private val onEvent: (SoloChapterUiEvent) -> Unit) :
    () -> Unit {
    override fun invoke() {
        if (item.isComingSoon.not())
            onEvent(SoloChapterUiEvent.NavigateToSoloDrillStart(item))
    }
}
