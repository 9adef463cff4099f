/*
 * Adapts a per-chapter content-type function into a lookup by list index.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import com.quararo.speed_drills.domain.entities.Chapter

class ChapterItemContentType(
    private val contentType: (Chapter) -> Any?,
    private val items: List<Chapter>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException.
        return contentType(items[index])
    }
}
