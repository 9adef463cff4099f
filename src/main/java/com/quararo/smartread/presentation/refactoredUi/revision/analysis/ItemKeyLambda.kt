/*
 * Maps a lazy-list index to the key produced for that item.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.analysis

class ItemKeyLambda(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
