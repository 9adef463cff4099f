/*
 * Function that yields null for every input, for places that take a per-item key or content type.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import kotlin.jvm.functions.Function1

@Suppress("NOTHING_TO_INLINE", "KotlinRedundantDiagnosticSuppress")
internal object FacultyListNullKey: Function1<Any?, Nothing?> {
  override fun invoke(item: Any?): Nothing? {
    return null
  }
}
