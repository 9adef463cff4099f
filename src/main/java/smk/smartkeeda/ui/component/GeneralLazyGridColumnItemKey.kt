/*
 * Adapts an (index, item) key function to the index-only key form that lazy grids call.
 */
package smk.smartkeeda.ui.component

internal class GeneralLazyGridColumnItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
