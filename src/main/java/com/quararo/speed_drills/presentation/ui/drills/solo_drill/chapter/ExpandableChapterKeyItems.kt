/*
 * Maps a list position to a non-null key by applying key to the chapter stored there.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import com.quararo.speed_drills.domain.entities.Chapter

class ExpandableChapterKeyItems(
    private val key: (item: Chapter) -> Any,
    private val items: List<Chapter>
) : (Int) -> Any {
    override fun invoke(itemIndex: Int): Any {
        return key(items[itemIndex])
    }
}
