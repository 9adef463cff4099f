/*
 * Maps a grid index to a content type by applying contentType to items[index].
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

internal class ItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
