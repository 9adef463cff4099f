package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

class OtherCoursesKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {

    /**
     * p1 must index into items, or IndexOutOfBoundsException is thrown.
     */
    override fun invoke(p1: Int): Any = key(items[p1])
}
