package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

class OtherCoursesKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {

    /**
     * index must lie within items, or IndexOutOfBoundsException is thrown.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
