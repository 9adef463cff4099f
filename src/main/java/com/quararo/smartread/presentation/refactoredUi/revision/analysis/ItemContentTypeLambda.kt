/*
 * Maps a lazy-list index to the content type of that item.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.analysis

class ItemContentTypeLambda(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
