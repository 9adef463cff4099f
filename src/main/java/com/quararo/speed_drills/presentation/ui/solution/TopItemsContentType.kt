/*
 * Adapts an item-based content-type function to an index-based one by looking up items[index] and
 * passing that item on.
 */
package com.quararo.speed_drills.presentation.ui.solution

import kotlin.jvm.functions.Function1

class TopItemsContentType(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
