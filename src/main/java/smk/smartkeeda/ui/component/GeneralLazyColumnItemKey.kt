/*
 * Adapts an (index, item) key function to the index-only form that lazy lists call.
 */
package smk.smartkeeda.ui.component

internal class GeneralLazyColumnItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
