/*
 * Gson model of one video-feed category: its id, name, sort number, icon, icon colour and the
 * videos under it.
 */
package smk.smartkeeda.compose.data.response.home.videofeeds

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default; the icon colour falls back to #222222 and the video list to an empty
 * list.
 */
data class VideoFeedsCategoryModel(
    @SerializedName("CatId") var catId: Int = 0,
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("OrderNo") var orderNo: Int = 0,
    @SerializedName("ImageIcon") var imageIcon: String = "",
    @SerializedName("IconBackColor") var iconBackColor: String = "#222222",
    @SerializedName("VideoList") var videoList: List<VideoModel> = arrayListOf()
)
