// Stand-in for the live-video SDK (live.hms.video / live.hms.videoview), which is not served; called members only.
package live.hms.videoview

interface VideoViewStateChangeListener {
    fun onFirstFrameRendered() {}
    fun onResolutionChange(width: Int, height: Int) {}
}
