/*
 * Key function that returns null for every item, whatever it holds.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

internal object ItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
