package smk.smartkeeda.ui.videofeeds.model.videofeeds

import com.google.gson.annotations.SerializedName
/**
 * Every field is required; videoOrder is carried as text.
 */
data class VideoSubCateory(
    @SerializedName("SubCatId") var subCatId: Int,
    @SerializedName("SubCategoryName") var subCategoryName: String,
    @SerializedName("VideoOrder") var videoOrder: String)
