package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

internal class ItemsKeyLambda(private val key: (Any) -> Any, private val items: List<Any>) :
    (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException; key only sees the item.
     */
    override fun invoke(index: Int): Any {
        val item = items[index]

        return key(item)
    }
}
