/*
 * Holds one category's float scores for cutoff, past, you, original and retake, each defaulting to
 * zero when its key is absent.
 */
package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
data class OverviewPastVsYou(
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("Cutoff") var cutoff: Float = 0f,
    @SerializedName("YourPast") var yourPast: Float = 0f,
    @SerializedName("You") var you: Float = 0f,
    @SerializedName("Original") var original: Float = 0f,
    @SerializedName("Retake") var retake: Float = 0f
)
