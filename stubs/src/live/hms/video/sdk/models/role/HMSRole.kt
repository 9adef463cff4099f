// Stand-in for the live-video SDK (live.hms.video / live.hms.videoview), which is not served; called members only.
package live.hms.video.sdk.models.role

class HMSRole(val name: String, val permission: PermissionsParams?)

class PermissionsParams(val removeOthers: Boolean)
