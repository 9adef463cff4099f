/*
 * Builds one row of a lazy chapter list from the chapter at index i. It decides whether the row is
 * selected and enabled, and turns taps into MarathonEvent.OnChapterSelected.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.chapter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.MarathonEvent

class ChapterItemContent(
    private val items: List<Chapter>,
    private val selectedChapters: List<Chapter>,
    private val event: (MarathonEvent) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // Throws if i is outside items.
        val chapter = items[i]
        // A chapter counts as selected only if an equal Chapter is already in selectedChapters.
        val isItemSelected =
            selectedChapters.contains(
                chapter
            )
        // At most five chapters can be picked, and upcoming chapters never
        val isItemEnable = selectedChapters.size < 5 && !chapter.isComingSoon

        ChapterItems(
            chapter = chapter,
            selected = isItemSelected,
            enable = isItemEnable,
            onClick = {
                when(chapter.isComingSoon)
                {
                    // Taps on coming-soon chapters send nothing, whatever ChapterItems does with
                    // enable.
                    false->{
                        event(MarathonEvent.OnChapterSelected(items[i]))
                    }
                    else->{}
                }
            }
        )
    }
}
