package smk.smartkeeda.ui.testzone.model.tests

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Unset, isContinueRetake and canViewAnalysis stay false and both URLs stay empty.
 */
data class RetakeCheckTestResponseModel(
    @SerializedName("Message") var message: String ="",
    @SerializedName("Status") var status: Boolean =false,
    @SerializedName("TestId") var testId: Int = 0,
    @SerializedName("UtSrNo") var utSrNo: Int = 0,
    @SerializedName("IsContinueRetake") var isContinueRetake: Boolean =  false,
    @SerializedName("TestURL") var testURL: String = "",
    @SerializedName("SmartAnalysisURL") var smartAnalysisURL: String = "",
    @SerializedName("CanViewAnalysis") var canViewAnalysis: Boolean = false,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
