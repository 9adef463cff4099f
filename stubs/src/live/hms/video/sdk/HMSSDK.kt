// Stand-in for the live-video SDK (live.hms.video / live.hms.videoview), which is not served; called members only.
// No media server is reachable here: joining with a token answers onJoin with a room that holds only the
// local peer (a blank token answers onError); messages, hand raises and leave succeed locally.
package live.hms.video.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import live.hms.video.error.HMSException
import live.hms.video.sdk.models.HMSConfig
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRoom

class HMSSDK private constructor(private val context: Context) {

    class Builder(private val context: Context) {
        fun build() = HMSSDK(context)
    }

    private val main = Handler(Looper.getMainLooper())
    private var localPeer: HMSPeer? = null

    fun join(config: HMSConfig, hmsUpdateListener: HMSUpdateListener) {
        main.post {
            if (config.authtoken.isBlank()) {
                hmsUpdateListener.onError(HMSException(401, "Invalid auth token"))
            } else {
                val peer = HMSPeer(name = config.userName)
                localPeer = peer
                hmsUpdateListener.onJoin(HMSRoom(peerList = listOf(peer)))
            }
        }
    }

    fun sendBroadcastMessage(message: String, type: String, hmsMessageResultListener: HMSMessageResultListener) {
        val peer = localPeer
        main.post {
            if (peer == null) hmsMessageResultListener.onError(HMSException(400, "Not joined"))
            else hmsMessageResultListener.onSuccess(
                HMSMessage(message = message, type = type, sender = peer, serverReceiveTime = System.currentTimeMillis())
            )
        }
    }

    fun raiseLocalPeerHand(hmsActionResultListener: HMSActionResultListener) = answer(hmsActionResultListener)

    fun lowerLocalPeerHand(hmsActionResultListener: HMSActionResultListener) = answer(hmsActionResultListener)

    fun leave(hmsActionResultListener: HMSActionResultListener? = null) {
        localPeer = null
        main.post { hmsActionResultListener?.onSuccess() }
    }

    private fun answer(listener: HMSActionResultListener) {
        val joined = localPeer != null
        main.post { if (joined) listener.onSuccess() else listener.onError(HMSException(400, "Not joined")) }
    }
}
