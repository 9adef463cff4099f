/*
 * Supplies the result for a resume/pause lifecycle effect that does nothing when the lifecycle
 * pauses or the effect leaves composition.
 */
package com.quararo.speed_drills.presentation.ui.home

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class OnPauseOrDisposeResult(private val scope: LifecycleResumePauseEffectScope) :
    LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to do on pause or dispose.
    }
}
