/*
 * Supplies a LifecyclePauseOrDisposeEffectResult for resume/pause lifecycle effects whose
 * pause-or-dispose callback performs no work when the effect pauses or leaves composition.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class PauseOrDisposeResult(private val owner: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to release on pause or dispose
    }
}
