package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

// Maps a list index to the key of the chat item at that position.
internal class ScLiveChatItemsKey(private val key: (Any) -> Any, private val items: List<Any>) :
    (Int) -> Any {
    /**
     * An index outside items throws; key must handle every element.
     */
    override fun invoke(index: Int) = key.invoke(items[index])
}
