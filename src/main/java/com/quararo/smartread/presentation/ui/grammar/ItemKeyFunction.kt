package com.quararo.smartread.presentation.ui.grammar

/** Maps a lazy list index to the key of the item at that index. */
class ItemKeyFunction(private val key: (Any) -> Any, private val items: List<Any>) : Function1<Int, Any> {
    /**
     * Throws IndexOutOfBoundsException for an index outside items; returned keys should be unique.
     */
    override fun invoke(index: Int): Any = items[index].let(key)
}
