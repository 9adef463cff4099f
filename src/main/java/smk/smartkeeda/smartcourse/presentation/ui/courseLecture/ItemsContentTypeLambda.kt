package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

internal class ItemsContentTypeLambda(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) :
    (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException; contentType only sees the item.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]

        return contentType(item)
    }
}
