package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.smartcourse.util.LectureTab

private class IndexedItemKey(
    private val key: (Int, LectureTab) -> Any,
    private val items: List<LectureTab>
) : (Int) -> Any {
    /**
     * The key depends on both position and tab. The index must lie within items.
     */
    override fun invoke(index: Int) = key(index, items[index])
}
