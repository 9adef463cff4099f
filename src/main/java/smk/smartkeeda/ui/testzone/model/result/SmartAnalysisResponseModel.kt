package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. A value left
 * unset stays false, zero, an empty string or an empty list. Only statusCodeOld can be null.
 */
data class SmartAnalysisResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("UtSrNo") var utSrNo: Int = 0,
    @SerializedName("TestId") var testId: Int = 0,
    @SerializedName("CutoffMarks") var cutoffMarks: Float = 0F,
    @SerializedName("MaxMarks") var maxMarks: Float = 0F,
    @SerializedName("MarkObtained") var markObtained: Float = 0F,
    @SerializedName("Percentage") var percentage: Float = 0F,
    @SerializedName("Percentile") var percentile: Float = 0F,
    @SerializedName("Accuracy") var accuracy: Float = 0F,
    @SerializedName("Rank") var rank: Int = 0,
    @SerializedName("TotalUser") var totalUser: Int = 0,
    @SerializedName("CutoffMessage") var cutoffMessage: String = "",
    @SerializedName("ResultMessage") var resultMessage: String = "",
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,
    @SerializedName("SolutionNormalModeURL") var solutionNormalModeURL: String = "",
    @SerializedName("SolutionReattamptModeURL") var solutionReattamptModeURL: String = "",
    @SerializedName("TotalTestCompleted") var totalTestCompleted: Int = 0,
    @SerializedName("IsActiveCompareWith") var isActiveCompareWith: Boolean = false,
    @SerializedName("CompareWith") var compareWith: String= "",
    @SerializedName("CompareUtSrNo") var compareUtSrNo: Int = 0,
    @SerializedName("CompareSolutionModeURL") var compareSolutionModeURL: String="",
    @SerializedName("IsNativeUI") var isNativeUI: Boolean = false,
    @SerializedName("IsSolutionNativeUI") var isSolutionNativeUI: Boolean = false,
    @SerializedName("CompareList") var compareList: List<CompareWith> = mutableListOf(),
    @SerializedName("AskforReview") var askforReview: Boolean = false
)
