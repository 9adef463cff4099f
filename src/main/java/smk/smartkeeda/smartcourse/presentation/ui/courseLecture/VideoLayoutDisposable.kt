/*
 * When the effect leaves composition, calls updateTimeToRemote and only then destroys the web
 * view, so the update runs before the view is torn down.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import smk.smartkeeda.smartcourse.presentation.component.webFrame.IFrameWebView

private fun DisposableEffectScope.VideoLayoutDisposable(
    updateTimeToRemote: () -> Unit,
    webView: IFrameWebView
): DisposableEffectResult = onDispose {
    updateTimeToRemote()
    webView.onDestroy()
}
