/*
 * Per-category SpeedAverage lists for five series, with catId as the key that
 * TaskDiffCallbackSpeedYou matches rows on; any series absent from the JSON stays null.
 */
package smk.smartkeeda.ui.testzone.model.result.speed

import com.google.gson.annotations.SerializedName

data class SpeedTopperVsYou(
    @SerializedName("CatId") var catId: Int = 0,
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("Topper") var topper: List<SpeedAverage>? = null,
    @SerializedName("You") var you: List<SpeedAverage>? = null,
    @SerializedName("YourPast") var yourPast: List<SpeedAverage>? = null,
    @SerializedName("Retake") var retake: List<SpeedAverage>? = null,
    @SerializedName("Original") var original: List<SpeedAverage>? = null
)
