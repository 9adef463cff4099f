/*
 * Gson model of one video sub-category: its id, its name and an order string, read from the JSON
 * keys shown.
 */
package smk.smartkeeda.compose.data.response.home.videofeeds

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Kotlin also gives this class a no-argument constructor.
 */
data class SubCateoryVideoFeedsModel(
    @SerializedName("SubCatId") var subCatId: Int = 0,
    @SerializedName("SubCategoryName") var subCategoryName: String = "",
    @SerializedName("VideoOrder") var videoOrder: String = ""
)
