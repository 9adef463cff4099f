/*
 * Adapts a per-item span lambda to the index-based form a lazy grid calls. It passes the grid's
 * span scope through unchanged, together with the item at that index in the captured list.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.jvm.functions.Function2
import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails

@Suppress("NOTHING_TO_INLINE", "KotlinRedundantDiagnosticSuppress")
internal class FacultyListSpan(private val span: (LazyGridItemSpanScope, SCLiveClassDetails) -> GridItemSpan, private val items: List<SCLiveClassDetails>): Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
  override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
    return span(scope, items[index])
  }
}
