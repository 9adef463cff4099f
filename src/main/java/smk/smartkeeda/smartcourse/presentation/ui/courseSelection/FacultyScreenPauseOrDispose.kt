/*
 * Pause-or-dispose result for a lifecycle resume/pause effect. runPauseOrOnDisposeEffect runs when
 * the lifecycle pauses or the effect leaves composition.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

@Suppress("NOTHING_TO_INLINE", "KotlinRedundantDiagnosticSuppress")
internal class FacultyScreenPauseOrDispose(private val scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
  override fun runPauseOrOnDisposeEffect() {
    // Nothing to release on pause or dispose.
  }
}
