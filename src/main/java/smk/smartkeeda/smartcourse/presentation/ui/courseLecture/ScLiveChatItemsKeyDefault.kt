package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

// Item lambda that yields no value for any chat item.
internal object ScLiveChatItemsKeyDefault : (Any?) -> Any? {
    /**
     * Always null, whatever the item is, including a null item.
     */
    override fun invoke(item: Any?): Any? = null
}
