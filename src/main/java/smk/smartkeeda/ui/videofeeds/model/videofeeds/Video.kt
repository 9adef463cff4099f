package smk.smartkeeda.ui.videofeeds.model.videofeeds

import smk.smartkeeda.compose.util.VideoAdapterErum
import java.io.Serializable

/**
 * Serializable so it can travel in Intent or Bundle extras. An ID of -1 marks an unset value.
 */
data class Video(
    var CatId: Int = -1,
    var Id: String = "",
    var SubCatId: Int = -1,
    var Thumbnail: String = "",
    var VideoTitle: String = "",
    var VideoURL: String = "",
    var Type: VideoAdapterErum = VideoAdapterErum.VIDEO
): Serializable
