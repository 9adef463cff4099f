/*
 * DisposableEffect cleanup that calls onDestroy on the IFrameWebView and leaves screen orientation
 * unchanged.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.runtime.DisposableEffectResult
import smk.smartkeeda.smartcourse.presentation.component.webFrame.IFrameWebView

class WebViewDisposer(
    private val webView: IFrameWebView
) : DisposableEffectResult {
    override fun dispose() {
        webView.onDestroy()
    }
}
