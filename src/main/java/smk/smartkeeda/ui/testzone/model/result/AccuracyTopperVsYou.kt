/*
 * Holds one category's accuracy beside the topper's, plus topper and retake figures, each a Float
 * that defaults to zero, read through the PascalCase JSON keys.
 */
package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
data class AccuracyTopperVsYou(
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("TopperAccuracy") var topperAccuracy: Float = 0f,
    @SerializedName("YourAccuracy") var yourAccuracy: Float = 0f,
    @SerializedName("Topper") var topper: Float = 0f,
    @SerializedName("Retake") var retake: Float = 0f,
)
