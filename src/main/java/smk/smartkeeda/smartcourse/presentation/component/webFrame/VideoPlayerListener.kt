/*
 * Callbacks for player state, position and errors reported by the embedded page's scripts.
 */
package smk.smartkeeda.smartcourse.presentation.component.webFrame

interface VideoPlayerListener {
    fun onVideoPlay()
    fun onVideoPause()
    fun onVideoTimeUpdated(currentPosition: Long)
    fun onVideoError(error: String)
    fun onVideoCompleted()
    fun onReady()
    fun onUnkownEvent(event: String)
}
