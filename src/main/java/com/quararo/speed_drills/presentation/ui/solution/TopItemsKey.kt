package com.quararo.speed_drills.presentation.ui.solution

import kotlin.jvm.functions.Function1

class TopItemsKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    /**
     * Maps a row index to the caller's key for that item.
     */
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
