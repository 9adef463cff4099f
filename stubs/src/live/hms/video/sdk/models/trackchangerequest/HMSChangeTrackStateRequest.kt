// Stand-in for the live-video SDK (live.hms.video / live.hms.videoview), which is not served; called members only.
package live.hms.video.sdk.models.trackchangerequest

import live.hms.video.media.tracks.HMSTrack
import live.hms.video.sdk.models.HMSPeer

class HMSChangeTrackStateRequest(val track: HMSTrack, val requestedBy: HMSPeer?, val mute: Boolean)
