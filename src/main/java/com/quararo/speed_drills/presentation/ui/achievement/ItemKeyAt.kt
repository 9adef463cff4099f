/*
 * Turns a per-item key function into one that takes a list index.
 */
package com.quararo.speed_drills.presentation.ui.achievement

internal class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
