/*
 * A key function that returns null for every item passed in.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.analysis

object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
