/*
 * Adapts a key function taking index and item into one taking only an index, by looking the item
 * up in items.
 */
package com.quararo.speed_drills.presentation.ui.solution

import kotlin.jvm.functions.Function1

class SolutionItemsKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
