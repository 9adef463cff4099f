package smk.smartkeeda.ui.testzone.model.tests

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * All fields default, so an unfilled instance reports Status false, testId 0.
 */
data class PrepareTestResponseModel (
    @SerializedName("Message") var message:String ="",
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("TestId") var testId: Int =0,
    @SerializedName("UtSrNo") var utSrNo: Int = 0,
    @SerializedName("TestURL") var testURL: String = "",
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
