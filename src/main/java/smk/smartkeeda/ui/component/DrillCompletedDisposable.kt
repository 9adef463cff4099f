/*
 * Calls the optional dismiss callback once Compose disposes the effect; null does nothing.
 */
package smk.smartkeeda.ui.component

import androidx.compose.runtime.DisposableEffectResult

private class DrillCompletedDisposable(
    private val onDismiss: (() -> Unit)?
) : DisposableEffectResult {
    override fun dispose() {
        onDismiss?.invoke()
    }
}
