// Stand-in for the live-video SDK (live.hms.video / live.hms.videoview), which is not served; called members only.
package live.hms.video.sdk.models

import live.hms.video.media.tracks.HMSAudioTrack
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.media.tracks.HMSVideoTrack
import live.hms.video.sdk.models.role.HMSRole

class HMSPeer(
    val name: String,
    val hmsRole: HMSRole? = null,
    val videoTrack: HMSVideoTrack? = null,
    val audioTrack: HMSAudioTrack? = null,
    val auxiliaryTracks: List<HMSTrack> = emptyList()
)
