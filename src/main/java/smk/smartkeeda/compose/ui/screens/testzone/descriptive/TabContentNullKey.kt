package smk.smartkeeda.compose.ui.screens.testzone.descriptive

// Default content type: every item yields null.
object TabContentNullKey: ((Any?) -> Nothing?) {
    /**
     * Every item yields the same null, whatever the item holds.
     */
    override fun invoke(item: Any?): Nothing? = null
}
