/*
 * A content-type function that returns null for every item, whatever it is.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

internal object ItemsDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
