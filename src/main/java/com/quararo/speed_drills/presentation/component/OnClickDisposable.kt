package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.DisposableEffectResult

/**
 * Runs the optional onClick when the disposable effect is disposed, and does nothing when onClick
 * is null.
 */
class OnClickDisposable(val onClick: (() -> Unit)?) : DisposableEffectResult {
    override fun dispose() {
        onClick?.invoke()
    }
}
