// Stand-in for the live-video SDK (live.hms.video / live.hms.videoview), which is not served; called members only.
// A plain black view: no frames arrive without a media server.
package live.hms.videoview

import android.content.Context
import android.graphics.Color
import android.view.View
import hms.webrtc.RendererCommon
import live.hms.video.media.tracks.HMSVideoTrack

class HMSVideoView(context: Context) : View(context) {
    private var track: HMSVideoTrack? = null
    private var scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL
    private var listener: VideoViewStateChangeListener? = null

    init { setBackgroundColor(Color.BLACK) }

    fun addTrack(track: HMSVideoTrack) { this.track = track }

    fun removeTrack() { track = null }

    fun setScalingType(scalingType: RendererCommon.ScalingType) { this.scalingType = scalingType }

    fun addVideoViewStateChangeListener(listener: VideoViewStateChangeListener?) { this.listener = listener }
}
