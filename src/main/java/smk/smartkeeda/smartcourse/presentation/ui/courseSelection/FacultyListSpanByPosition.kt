/*
 * Converts a span lambda that takes an item into one that takes a position. The span scope goes
 * through as given, and the item is read from the captured list, so an out-of-range index throws.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.jvm.functions.Function2
import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails

@Suppress("NOTHING_TO_INLINE", "KotlinRedundantDiagnosticSuppress")
internal class FacultyListSpanByPosition(private val span: (LazyGridItemSpanScope, SCLiveClassDetails) -> GridItemSpan, private val items: List<SCLiveClassDetails>): Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
  override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
    return span(scope, items[index])
  }
}
