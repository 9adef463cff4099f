/*
 * Gives a resume/pause lifecycle effect a result object whose cleanup does nothing, so pausing or
 * disposing the effect triggers no further work.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class PauseOrDisposeEffectResult(private val scope: LifecycleResumePauseEffectScope) :
    LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {
        // Nothing to release on pause or dispose.
    }

}
