/*
 * Holds a speed-result response that Gson fills by matching the exact JSON keys named in each
 * SerializedName. Four comparison series share the SpeedTopperVsYou element type. Quarter
 * breakdowns are declared both as a per-section list of Speed and as a single Speed, next to the
 * IsSectionWise flag.
 */
package smk.smartkeeda.ui.testzone.model.result.speed

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these defaults; nullable lists stay null rather than empty.
 */
data class ResultSpeedResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",

    @SerializedName("TopperVsYou") var topperVsYou: List<SpeedTopperVsYou>? = null,
    @SerializedName("YourPastVsYou") var yourPastVsYou: List<SpeedTopperVsYou>? = null,
    @SerializedName("TopperVsRetake") var topperVsRetake: List<SpeedTopperVsYou>? = null,
    @SerializedName("OriginalVsRetake") var originalVsRetake: List<SpeedTopperVsYou>? = null,

    @SerializedName("IsSectionWise") var isSectionWise: Boolean = false,
    @SerializedName("SectionWiseQuarterData") var sectionWiseQuarterData: List<Speed>? = null,
    @SerializedName("QuarterData") var quarterData: Speed? = null,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,

    @SerializedName("IsActiveCompareWith") var isActiveCompareWith: Boolean = false,
    @SerializedName("CompareWith") var compareWith: String = ""
)
