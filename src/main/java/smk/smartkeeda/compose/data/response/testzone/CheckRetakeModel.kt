/*
 * Gson maps the result of a retake check onto this model, reading each property from the JSON key
 * named in its SerializedName annotation. Every constructor parameter has a default, so keys the
 * response leaves out keep false, an empty string or zero.
 */
package smk.smartkeeda.compose.data.response.testzone

import com.google.gson.annotations.SerializedName

data class CheckRetakeModel(
    @SerializedName("CanViewAnalysis") var canViewAnalysis: Boolean = false,
    @SerializedName("IsContinueRetake") var isContinueRetake: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("SmartAnalysisURL") var smartAnalysisURL: String = "",
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("TestId") var testId: Int = 0,
    @SerializedName("TestURL") var testURL: String = "",
    @SerializedName("UtSrNo") var utSrNo: Int = 0
)
