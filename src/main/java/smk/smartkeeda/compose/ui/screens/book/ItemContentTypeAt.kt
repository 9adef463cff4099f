/*
 * Turns an index into the content type of that list element.
 */
package smk.smartkeeda.compose.ui.screens.book

class ItemContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    /**
     * An index outside the list throws rather than returning null.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
