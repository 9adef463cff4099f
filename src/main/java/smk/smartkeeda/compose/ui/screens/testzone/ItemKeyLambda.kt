/*
 * Adapts a key function of index and item into an index-only lookup for lazy lists.
 */
package smk.smartkeeda.compose.ui.screens.testzone

class ItemKeyLambda(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
