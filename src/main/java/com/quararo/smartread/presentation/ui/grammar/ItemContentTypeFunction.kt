package com.quararo.smartread.presentation.ui.grammar

/** Maps a lazy list index to the content type of the item at that index. */
class ItemContentTypeFunction(private val contentType: (Any) -> Any?, private val items: List<Any>) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException for an index outside items; a null content type is allowed.
     */
    override fun invoke(index: Int): Any? = items[index].let(contentType)
}
