/*
 * One labelled graph point with a Float for each of five compared series (Topper, You, Retake,
 * YourPast and Original); a missing key reads as 0f.
 */
package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName

data class TimeSpentGraphData(
    @SerializedName("LableName") var lableName: String = "",
    @SerializedName("Topper") var topper: Float = 0f,
    @SerializedName("You") var you: Float = 0f,
    @SerializedName("Retake") var retake: Float = 0f,
    @SerializedName("YourPast") var yourPast: Float = 0f,
    @SerializedName("Original") var original: Float = 0f
)
