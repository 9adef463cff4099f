package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

class OtherCoursesContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * index must lie within items; null items pass straight to contentType.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
