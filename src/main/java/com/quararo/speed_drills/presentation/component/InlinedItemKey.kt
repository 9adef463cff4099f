/*
 * Turns a key function over items into one over indices by looking up the item at that index.
 */
package com.quararo.speed_drills.presentation.component

class InlinedItemKey<T>(private val key: (T) -> Any, private val items: List<T>) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
