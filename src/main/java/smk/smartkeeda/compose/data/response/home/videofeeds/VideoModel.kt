package smk.smartkeeda.compose.data.response.home.videofeeds

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import smk.smartkeeda.compose.util.VideoAdapterErum

/** One video of a feed; a bare [catId] and [categoryName] also stand for a whole category. */
data class VideoModel(
    @SerializedName("CatId") var catId: Int = -1,
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("Id") var id: String = "",
    @SerializedName("SubCatId") var subCatId: Int = -1,
    @SerializedName("Thumbnail") var thumbnail: String = "",
    @SerializedName("VideoTitle") var videoTitle: String = "",
    @SerializedName("VideoURL") var videoURL: String = "",
    @SerializedName("Type") var type: VideoAdapterErum = VideoAdapterErum.VIDEO
) : Serializable
