/*
 * Turns a per-item key function into an index lookup by applying key to items[index].
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

internal class ItemsKey(private val key: (Any) -> Any, private val items: List<Any>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
