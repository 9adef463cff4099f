package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory

class CategoryTestItemSpan(
    val span: LazyGridItemSpanScope.(QuizzesCategory?) -> GridItemSpan,
    val items: List<QuizzesCategory?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Maps the grid index to its item and delegates to span. p2 must be within items.
     */
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int) = span(p1, items[p2])
}
