// Stand-in for the live-video SDK (live.hms.video / live.hms.videoview), which is not served; called members only.
package live.hms.video.sessionstore

import com.google.gson.JsonElement
import live.hms.video.sdk.HMSActionResultListener

interface HMSKeyChangeListener {
    fun onKeyChanged(key: String, value: JsonElement?)
}

class HmsSessionStore {
    private val listeners = mutableListOf<Pair<List<String>, HMSKeyChangeListener>>()

    fun addKeyChangeListener(forKeys: List<String>, keyChangeListener: HMSKeyChangeListener, hmsActionResultListener: HMSActionResultListener) {
        listeners += forKeys to keyChangeListener
        hmsActionResultListener.onSuccess()
    }
}
