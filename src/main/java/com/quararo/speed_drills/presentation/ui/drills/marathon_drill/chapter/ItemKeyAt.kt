/*
 * Gives the key for an index, and out-of-range indexes throw.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.chapter

class ItemKeyAt(
    private val key: (Any?) -> Any, private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
