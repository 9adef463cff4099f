/*
 * Turns an item-based key function into an index-based one over items.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

class ItemKeyAdapter(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
