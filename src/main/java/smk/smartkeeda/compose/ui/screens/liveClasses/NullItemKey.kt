package smk.smartkeeda.compose.ui.screens.liveClasses

// Default item key: no key for any item.
internal object NullItemKey : (Any?) -> Any? {
    /**
     * The argument is ignored, so every item gets a null key.
     */
    override fun invoke(index: Any?): Any? = null
}
