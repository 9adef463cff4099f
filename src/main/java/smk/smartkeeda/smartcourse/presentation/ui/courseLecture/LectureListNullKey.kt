/*
 * A function that maps every item, null included, to null.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

private object LectureListNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
