/*
 * Turns a per-item span function into a lambda that takes a span scope and an index.
 */
package com.quararo.speed_drills.presentation.ui.achievement

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class ItemSpanAt(
    private val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
    private val items: List<*>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The item is looked up by index, so an index outside the list throws
        // IndexOutOfBoundsException before the span function runs.
        return scope.span(items[index])
    }
}
