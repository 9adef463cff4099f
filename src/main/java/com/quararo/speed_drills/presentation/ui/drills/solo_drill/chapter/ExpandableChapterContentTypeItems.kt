/*
 * Turns a per-chapter content-type function into an index lookup over items; an out-of-range index
 * throws IndexOutOfBoundsException.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import com.quararo.speed_drills.domain.entities.Chapter

class ExpandableChapterContentTypeItems(
    private val contentType: (item: Chapter) -> Any?,
    private val items: List<Chapter>
) : (Int) -> Any? {
    override fun invoke(itemIndex: Int): Any? {
        return contentType(items[itemIndex])
    }
}
