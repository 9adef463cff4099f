/*
 * Maps an index to a key by applying key to items[index].
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.chapter

class FreeChaptersItemKeyAt(
    private val key: (Any?) -> Any, private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
