/*
 * Adapts a per-item span function to the grid's index-based span callback. It passes the span
 * scope through and the item at that index.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class LectureListItemSpan(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // An index outside items throws IndexOutOfBoundsException.
        return span(scope, items[index])
    }
}
