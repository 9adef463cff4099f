package com.quararo.smartread.presentation.ui.drill

// Content type lookup: every item shares the same (null) content type.
internal class ItemIndexEmptyFunction(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading the item keeps the bounds check, so a bad index still throws.
        items[index]
        return null
    }
}
