// Stand-in for the live-video SDK (live.hms.video / live.hms.videoview), which is not served; called members only.
package live.hms.video.sdk.models

class HMSRemovedFromRoom(val reason: String, val peerWhoRemoved: HMSPeer?, val roomWasEnded: Boolean)
