// Stand-in for the live-video SDK (live.hms.video / live.hms.videoview), which is not served; called members only.
package hms.webrtc

class RendererCommon {
    enum class ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }
}
