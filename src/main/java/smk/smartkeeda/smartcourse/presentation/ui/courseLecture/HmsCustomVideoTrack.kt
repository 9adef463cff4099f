/*
 * Bundles a peer's name, its optional auxiliary and peer video tracks, and its mute flags; each
 * field defaults to empty, null or false.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import live.hms.video.media.tracks.HMSVideoTrack

data class HmsCustomVideoTrack(
    val peerName: String = "",
    val auxVideoTrack: HMSVideoTrack? = null,
    val peerTrack: HMSVideoTrack? = null,
    val isVideoMuted: Boolean = false,
    val isAudioMuted: Boolean = false
)
