/*
 * Builds the result a LifecycleResumePauseEffect resume block returns. Its
 * runPauseOrOnDisposeEffect runs when the lifecycle pauses or the effect is disposed.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

private inline fun LifecycleResumePauseEffectScope.LectureLayoutPauseOrDisposeEffect(): LifecyclePauseOrDisposeEffectResult {
    return object : LifecyclePauseOrDisposeEffectResult {
        override fun runPauseOrOnDisposeEffect() {
            // LifecycleResumePauseEffectScope is itself a LifecycleOwner, so the labelled this
            // gives the owner.
            val owner: LifecycleOwner = this@LectureLayoutPauseOrDisposeEffect
        }

    }
}
