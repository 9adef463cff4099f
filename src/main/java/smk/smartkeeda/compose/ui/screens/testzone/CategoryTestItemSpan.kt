package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory

class CategoryTestItemSpan(
    val span: LazyGridItemSpanScope.(QuizzesCategory?) -> GridItemSpan,
    val items: List<QuizzesCategory?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Maps the grid index to its item and delegates to span. index must be within items.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) = span(scope, items[index])
}
