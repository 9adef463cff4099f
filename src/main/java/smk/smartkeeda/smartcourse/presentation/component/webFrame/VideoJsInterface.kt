/*
 * Routes calls from page scripts to a VideoPlayerListener, turning event names into matching
 * callbacks.
 */
package smk.smartkeeda.smartcourse.presentation.component.webFrame

import android.webkit.JavascriptInterface

class VideoJsInterface(private val listener: VideoPlayerListener) {
    @JavascriptInterface
    fun onVideoEvent(event: String) {
        // Names must match exactly. Any other string, including different casing, goes to
        // onUnkownEvent.
        when(event) {
            "play" -> listener.onVideoPlay()
            "pause" -> listener.onVideoPause()
            "completed" -> listener.onVideoCompleted()
            "ready" -> listener.onReady()
            else -> listener.onUnkownEvent(event)
        }
    }

    @JavascriptInterface
    fun onTimeUpdatedEvent(seconds: Long) {
        listener.onVideoTimeUpdated(seconds)
    }


    @JavascriptInterface
    fun onError(error: String) {
        listener.onVideoError(error)
    }
}
