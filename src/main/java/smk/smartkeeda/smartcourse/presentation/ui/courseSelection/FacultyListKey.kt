/*
 * Maps an index to the key that the key lambda computes for the item at that position in the
 * captured list.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import kotlin.jvm.functions.Function1
import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails

@Suppress("NOTHING_TO_INLINE", "KotlinRedundantDiagnosticSuppress")
internal class FacultyListKey(private val key: (SCLiveClassDetails) -> Any, private val items: List<SCLiveClassDetails>): Function1<Int, Any> {
  override fun invoke(index: Int): Any {
    return key(items[index])
  }
}
