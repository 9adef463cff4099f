// Stand-in for the live-video SDK (live.hms.video / live.hms.videoview), which is not served; called members only.
package live.hms.video.sdk.models

import java.util.UUID

class HMSMessage(
    val message: String,
    val type: String,
    val sender: HMSPeer?,
    val serverReceiveTime: Long,
    val messageId: String = UUID.randomUUID().toString()
)
