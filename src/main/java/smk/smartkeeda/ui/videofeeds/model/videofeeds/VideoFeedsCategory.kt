/*
 * Holds one video category read by Gson, with its order number and the videos in it.
 */
package smk.smartkeeda.ui.videofeeds.model.videofeeds

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * videoList is a mutable ArrayList that defaults to empty, and its Video items are Serializable
 * too.
 */
data class VideoFeedsCategory(
    @SerializedName("CatId") var catId: Int,
    @SerializedName("CategoryName") var categoryName: String,
    @SerializedName("OrderNo") var orderNo: Int,
    @SerializedName("VideoList") var videoList: ArrayList<Video> = arrayListOf()
) : Serializable
