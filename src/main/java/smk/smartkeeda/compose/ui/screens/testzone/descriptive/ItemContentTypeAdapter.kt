/*
 * Turns an item-based content-type function into an index-based one over items.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

class ItemContentTypeAdapter(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
