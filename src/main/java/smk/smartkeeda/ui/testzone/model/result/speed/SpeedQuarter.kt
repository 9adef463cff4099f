package smk.smartkeeda.ui.testzone.model.result.speed

import com.google.gson.annotations.SerializedName
/**
 * Time is plain text, not a parsed duration; data may be null.
 */
data class SpeedQuarter(
    @SerializedName("Time") var time: String = "",
    @SerializedName("Data") var data: List<SpeedQuarterDetail>? = null
)
