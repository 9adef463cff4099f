/*
 * Holds the local and remote ICE candidates of one pair; both stay null until module code sets
 * them.
 */
package live.hms.video.diagnostics.models

import hms.webrtc.IceCandidate

class IceCandidatePair {
    var local: IceCandidate? = null
        internal set
    var remote: IceCandidate? = null
        internal set

    override fun toString(): String {
        return "IceCandidatePair(local=$local, remote=$remote)"
    }


}
