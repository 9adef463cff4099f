package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Every field has a default, so an instance can be built with no arguments; statusCodeOld stays
 * null unless set.
 */
data class SmartAnalysisRetakeResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("UtSrNo") var utSrNo: Int = 0,
    @SerializedName("TestId") var testId: Int = 0,
    @SerializedName("RetakeAttemptCount") var retakeAttemptCount: Int = 0,
    @SerializedName("RealTestMarks") var realTestMarks: Float = 0.0f,
    @SerializedName("RetakeTestMarks") var retakeTestMarks: Float = 0.0f,
    @SerializedName("Improvement") var improvement: Float = 0.0f,
    @SerializedName("Rank") var rank: Int = 0,
    @SerializedName("TotalUser") var totalUser: Int = 0,
    @SerializedName("TotalTestTime") var totalTestTime: String = "",
    @SerializedName("TimeSpent") var timeSpent: String = "",
    @SerializedName("CutoffMessage") var cutoffMessage: String = "",
    @SerializedName("TestType") var testType: String = "",
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,
)
