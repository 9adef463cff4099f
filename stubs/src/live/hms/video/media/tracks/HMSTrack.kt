// Stand-in for the live-video SDK (live.hms.video / live.hms.videoview), which is not served; called members only.
package live.hms.video.media.tracks

open class HMSTrack(val trackId: String, val isMute: Boolean)

class HMSVideoTrack(trackId: String, isMute: Boolean) : HMSTrack(trackId, isMute)

class HMSAudioTrack(trackId: String, isMute: Boolean) : HMSTrack(trackId, isMute)
