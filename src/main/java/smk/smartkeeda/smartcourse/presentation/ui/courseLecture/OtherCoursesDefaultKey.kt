package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

// Default per-item lambda for the other-courses list: yields null for every item.
object OtherCoursesDefaultKey : (Any?) -> Any? {
    /**
     * As an object, one shared instance serves every caller.
     */
    override fun invoke(item: Any?): Any? = null
}
