/*
 * Turns a per-chapter key function into a lookup by index into items; the key it returns is
 * non-null.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter

import com.quararo.speed_drills.domain.entities.Chapter

class ChapterItemKey(
    private val key: (Chapter) -> Any,
    private val items: List<Chapter>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
