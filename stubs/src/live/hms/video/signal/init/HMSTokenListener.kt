// Stand-in for the live-video SDK (live.hms.video / live.hms.videoview), which is not served; called members only.
package live.hms.video.signal.init

import live.hms.video.error.HMSException

interface HMSTokenListener {
    fun onTokenSuccess(string: String)
    fun onError(error: HMSException)
}
