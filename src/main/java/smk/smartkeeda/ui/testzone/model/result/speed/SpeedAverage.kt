package smk.smartkeeda.ui.testzone.model.result.speed

import com.google.gson.annotations.SerializedName
/**
 * avgSpeedInSeconds defaults to 0f, so an unset average looks like a real zero.
 */
data class SpeedAverage(
    @SerializedName("Label") var label: String = "",
    @SerializedName("AvgSpeedInSeconds") var avgSpeedInSeconds: Float = 0f
)
