/*
 * Adapts a per-item key function to an index-based one by reading items[index].
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

private class LectureListItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
