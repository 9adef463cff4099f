/*
 * Emits NavigateToSoloDrillStart for its chapter every time it runs, with no coming-soon check,
 * unlike MainContentChapterClick.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import com.quararo.speed_drills.domain.entities.Chapter

internal class MainContentNavigate(
    private val onEvent: (SoloChapterUiEvent) -> Unit,
    private val item: Chapter
) : () -> Unit {
    override fun invoke() {
        onEvent(SoloChapterUiEvent.NavigateToSoloDrillStart(item))
    }
}
