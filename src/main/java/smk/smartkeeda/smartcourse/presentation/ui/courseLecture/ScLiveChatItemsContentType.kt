package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

// Maps a list index to the content type of the chat item at that position.
internal class ScLiveChatItemsContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any?  {

    /**
     * An index outside items throws; the content type may be null.
     */
    override fun invoke(index: Int) = contentType.invoke(items[index])
}
