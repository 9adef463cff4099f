package smk.smartkeeda.compose.ui.component

/**
 * Default content type for the [items] DSL: every item maps to null.
 */
object ItemsDefaultKey : (Any) -> Void? {
    /**
     * Every item shares the same null content type.
     */
    override fun invoke(item: Any) = null
}
