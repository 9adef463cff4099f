/*
 * Collects the outcome of a media-server connectivity check, with publish and subscribe results
 * side by side: whether each ICE connection came up, the candidates each gathered and the pair
 * each selected, plus stats and a quality score.
 */
package live.hms.video.diagnostics.models

import hms.webrtc.IceCandidate
import live.hms.video.connection.stats.HMSRTCStatsReport

class MediaServerReport {
    var isPublishICEConnected = false
        internal set
    var isSubcribeICEConnected = false
        internal set
    var stats: HMSRTCStatsReport? = null
        internal set
    var connectionQualityScore : Float? = null
        internal set
    /**
     * Typed as MutableList, so anyone holding the report can add candidates, unlike the other
     * fields, whose setters are internal.
     */
    val publishIceCandidatesGathered = mutableListOf<IceCandidate>()
    val subscribeIceCandidatesGathered = mutableListOf<IceCandidate>()
    /**
     * Starts as a pair with both candidates null, so this field itself is never null.
     */
    var publishICECandidatePairSelected = IceCandidatePair()
        internal set
    var subscribeICECandidatePairSelected = IceCandidatePair()
        internal set

    override fun toString(): String {
        return "MediaServerReport(isPublishICEConnected=$isPublishICEConnected, isSubcribeICEConnected=$isSubcribeICEConnected, stats=$stats, connectionQualityScore=$connectionQualityScore, publishIceCandidatesGathered=$publishIceCandidatesGathered, subscribeIceCandidatesGathered=$subscribeIceCandidatesGathered, publishICECandidatePairSelected=$publishICECandidatePairSelected, subscribeICECandidatePairSelected=$subscribeICECandidatePairSelected)"
    }
}
