// Stand-in for the live-video SDK (live.hms.video / live.hms.videoview), which is not served; called members only.
package live.hms.video.sdk

import live.hms.video.error.HMSException
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRemovedFromRoom
import live.hms.video.sdk.models.HMSRoleChangeRequest
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import live.hms.video.sdk.models.enums.HMSRoomUpdate
import live.hms.video.sdk.models.enums.HMSTrackUpdate
import live.hms.video.sdk.models.trackchangerequest.HMSChangeTrackStateRequest
import live.hms.video.sessionstore.HmsSessionStore

/**
 * The stub HMSSDK here only ever calls onJoin and onError, while the real SDK also delivers peer,
 * track and message updates.
 */
interface HMSUpdateListener {
    fun onJoin(room: HMSRoom)
    fun onError(error: HMSException)
    fun onChangeTrackStateRequest(details: HMSChangeTrackStateRequest)
    fun onMessageReceived(message: HMSMessage)
    fun onPeerUpdate(type: HMSPeerUpdate, peer: HMSPeer)
    fun onRoleChangeRequest(request: HMSRoleChangeRequest)
    fun onRoomUpdate(type: HMSRoomUpdate, hmsRoom: HMSRoom)
    fun onTrackUpdate(type: HMSTrackUpdate, track: HMSTrack, peer: HMSPeer)
    fun onRemovedFromRoom(notification: HMSRemovedFromRoom) {}
    fun onSessionStoreAvailable(sessionStore: HmsSessionStore) {}
}
