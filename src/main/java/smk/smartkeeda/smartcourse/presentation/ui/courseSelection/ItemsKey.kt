/*
 * Maps an index to key(items[index]); an out-of-range index throws.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

internal class ItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
