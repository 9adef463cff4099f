/*
 * Wraps a chapter and the event callback as a no-argument function. When invoked, it sends
 * MarathonEvent.OnChapterSelected for that chapter.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.chapter

import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.MarathonEvent

internal class ChapterSelectedAction(
    private val event: (MarathonEvent) -> Unit,
    private val chapter: Chapter
) : () -> Unit {
    override fun invoke() {
        event(MarathonEvent.OnChapterSelected(chapter))
    }
}
