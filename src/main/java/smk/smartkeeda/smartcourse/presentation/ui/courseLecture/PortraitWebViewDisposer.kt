/*
 * Cleanup returned from a Compose DisposableEffect: when the effect leaves composition, it forces
 * the hosting activity back to portrait and then destroys the IFrameWebView.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import smk.smartkeeda.smartcourse.presentation.component.Orientation
import smk.smartkeeda.smartcourse.presentation.component.setScreenOrientation
import smk.smartkeeda.smartcourse.presentation.component.webFrame.IFrameWebView
import smk.smartkeeda.compose.ui.screens.testzone.findActivity

class PortraitWebViewDisposer(
    private val context: Context,
    private val webView: IFrameWebView
) : DisposableEffectResult {
    override fun dispose() {
        // The activity is found through the stored context, and orientation is reset before the
        // web view is torn down.
        context.findActivity().setScreenOrientation(Orientation.Portrait)
        // This calls destroy, while WebViewDisposer calls onDestroy.
        webView.destroy()
    }
}
