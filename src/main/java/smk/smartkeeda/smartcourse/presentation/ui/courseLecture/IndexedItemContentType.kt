package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.smartcourse.util.LectureTab

private class IndexedItemContentType(
    private val items: List<LectureTab>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing first makes an out-of-range index throw. Every item shares a null content type.
        items[index]
        return null
    }
}
