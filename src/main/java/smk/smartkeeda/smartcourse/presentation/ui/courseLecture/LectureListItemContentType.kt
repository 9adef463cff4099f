/*
 * Adapts a per-item contentType function to a per-index one by looking up items[index].
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

private class LectureListItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
