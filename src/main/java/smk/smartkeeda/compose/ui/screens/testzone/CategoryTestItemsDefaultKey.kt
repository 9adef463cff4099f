package smk.smartkeeda.compose.ui.screens.testzone

/**
 * Returns null for every item and ignores its argument.
 */
object CategoryTestItemsDefaultKey : (Any?) -> Void? {
    override fun invoke(item: Any?) = null
}
