/*
 * Converts a content-type lambda that takes an item into one that takes a position, by reading the
 * captured list.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import kotlin.jvm.functions.Function1
import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails

@Suppress("NOTHING_TO_INLINE", "KotlinRedundantDiagnosticSuppress")
internal class FacultyListContentTypeByPosition(private val contentType: (SCLiveClassDetails) -> Any?, private val items: List<SCLiveClassDetails>): Function1<Int, Any?> {
  override fun invoke(index: Int): Any? {
    // An index outside the items list throws IndexOutOfBoundsException.
    return contentType(items[index])
  }
}
