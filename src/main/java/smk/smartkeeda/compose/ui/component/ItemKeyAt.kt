/*
 * Turns a per-item key function into a lookup by list index.
 */
package smk.smartkeeda.compose.ui.component

class ItemKeyAt(private val key: (Any?) -> Any, private val items: List<*>) :
    (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
