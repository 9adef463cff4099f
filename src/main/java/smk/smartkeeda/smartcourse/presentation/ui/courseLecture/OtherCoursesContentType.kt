package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

class OtherCoursesContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * p1 must index into items; null items pass straight to contentType.
     */
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
