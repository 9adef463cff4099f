package com.quararo.smartread.presentation.ui.grammar

/** Default content type for lazy list items: every item maps to null. */
object NullItemKey : Function1<Any?, Nothing?> {
    /**
     * Ignores its argument, so every item gets the same null content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
