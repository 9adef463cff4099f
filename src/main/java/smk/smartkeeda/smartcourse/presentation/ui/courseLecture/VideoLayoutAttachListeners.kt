/*
 * Registers a fullscreen listener and a video player listener on the web view, with the fullscreen
 * one first.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.smartcourse.presentation.component.webFrame.FullScreenListener
import smk.smartkeeda.smartcourse.presentation.component.webFrame.IFrameWebView
import smk.smartkeeda.smartcourse.presentation.component.webFrame.VideoPlayerListener

private fun attachVideoListeners(
    webView: IFrameWebView,
    fullScreenListener: FullScreenListener,
    videoListener: VideoPlayerListener
) {
    // apply makes both calls on the same webView instance and returns nothing to the caller.
    webView.apply {
        attachFullScreenListener(fullScreenListener)
        attachVideoListener(videoListener)
    }
}
