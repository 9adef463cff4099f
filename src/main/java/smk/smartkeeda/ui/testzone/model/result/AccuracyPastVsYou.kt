/*
 * Holds one category's past and current accuracy figures, which Gson reads from the PascalCase
 * JSON keys named in each SerializedName annotation.
 */
package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
data class AccuracyPastVsYou(
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("YourPastAccuracy") var yourPastAccuracy: Float = 0f,
    @SerializedName("CurrentAccuracy") var currentAccuracy: Float = 0f,
    @SerializedName("Original") var original: Float = 0f,
    @SerializedName("Retake") var retake: Float = 0f,
)
