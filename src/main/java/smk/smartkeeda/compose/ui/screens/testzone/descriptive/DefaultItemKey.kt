package smk.smartkeeda.compose.ui.screens.testzone.descriptive

// Yields no value for any item.
object DefaultItemKey : (Any?) -> Any? {
    /**
     * The argument is ignored, so every item gets the same null.
     */
    override fun invoke(item: Any?): Any? = null
}
