package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.DisposableEffectResult

/**
 * Calls onDismiss, if one is set, each time the enclosing disposable effect is disposed.
 */
class OnDismissDisposable(val onDismiss: (() -> Unit)?) : DisposableEffectResult {
    override fun dispose() {
        onDismiss?.invoke()
    }
}
