/*
 * Builds a key by passing an index and the list item at it to key.
 */
package com.quararo.smartread.presentation.ui.drill

internal class ItemIndexKeyFunction(private val key: ((index: Int, item: Any?) -> Any), private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
