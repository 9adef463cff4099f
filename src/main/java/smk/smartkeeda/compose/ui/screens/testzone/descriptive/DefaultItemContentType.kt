package smk.smartkeeda.compose.ui.screens.testzone.descriptive

// Yields no content type for any item.
object DefaultItemContentType : (Any?) -> Any? {
    /**
     * The argument is ignored, so every item shares one null type.
     */
    override fun invoke(item: Any?): Any? = null
}
