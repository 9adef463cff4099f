/*
 * Fetches the item at the index and passes it, with the grid span scope, to the caller's span
 * function.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class GeneralLazyGridColumnSpan(
    private val span: LazyGridItemSpanScope.(Int, Any) -> GridItemSpan,
    private val items: List<Any>
) {
    operator fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, index, items[index])
}
