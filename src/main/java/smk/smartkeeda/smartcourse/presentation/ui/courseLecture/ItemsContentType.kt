/*
 * Adapts a per-item content-type function to an index lookup by reading items[index] first.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

internal class ItemsContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
