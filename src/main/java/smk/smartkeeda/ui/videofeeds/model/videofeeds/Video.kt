/*
 * Holds one video entry read by Gson from keys such as VideoURL, and is Serializable so it can be
 * written to object streams or Intent extras.
 */
package smk.smartkeeda.ui.videofeeds.model.videofeeds

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.VideoAdapterErum
import java.io.Serializable

/**
 * The -1 IDs and empty strings mark absent values, and type defaults to VIDEO.
 */
data class Video(
    @SerializedName("CatId") var catId: Int = -1,
    @SerializedName("Id") var id: String = "",
    @SerializedName("SubCatId") var subCatId: Int = -1,
    @SerializedName("Thumbnail") var thumbnail: String? = "",
    @SerializedName("VideoTitle") var videoTitle: String? = "",
    @SerializedName("VideoURL") var videoURL: String? = "",
    @SerializedName("Type") var type: VideoAdapterErum = VideoAdapterErum.VIDEO
): Serializable
