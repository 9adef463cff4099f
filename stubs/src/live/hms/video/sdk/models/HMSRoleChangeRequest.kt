// Stand-in for the live-video SDK (live.hms.video / live.hms.videoview), which is not served; called members only.
package live.hms.video.sdk.models

import live.hms.video.sdk.models.role.HMSRole

class HMSRoleChangeRequest(val requestedBy: HMSPeer?, val suggestedRole: HMSRole)
