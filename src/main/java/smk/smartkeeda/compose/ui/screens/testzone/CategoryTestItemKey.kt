package smk.smartkeeda.compose.ui.screens.testzone

import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory

class CategoryTestItemKey(
    val key: (item: QuizzesCategory?) -> Any, val items: List<QuizzesCategory?>
) : (Int) -> Any {
    /**
     * index must be a valid index into items, and the item passed to key may be null.
     */
    override fun invoke(index: Int) = key(items[index])
}
