package smk.smartkeeda.compose.ui.screens.testzone

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

/**
 * Clears the keep-screen-on flag from the given window when disposed.
 */
internal class KeepScreenOnDisposableEffect(private val window: Window?) : DisposableEffectResult {

    override fun dispose() {
        // A null window makes dispose a no-op.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
