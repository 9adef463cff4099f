package smk.smartkeeda.ui.testzone.model.tests

import com.google.gson.annotations.SerializedName
/**
 * Every property has a default, so a Test can be built with no arguments; messageColor alone
 * defaults to a colour rather than empty. Equality and hashCode cover all mutable fields,
 * including isHighlighted.
 */
data class Test(
    @SerializedName("IsHighlighted") var isHighlighted: Boolean = false,
    @SerializedName("TestNo") var testNo: String = "",
    @SerializedName("TestId") var testId: Int = 0,
    @SerializedName("ExamTypeId") var examTypeId: Int = 0,
    @SerializedName("ExamName") var examName: String = "",
    @SerializedName("UtSrNo") var utSrNo: Int = 0,
    @SerializedName("TestType") var testType: String = "",
    @SerializedName("TestLevel") var testLevel: String = "",
    @SerializedName("IsNativeUI") var isNativeUI: Boolean = false,
    @SerializedName("TestTag") var testTag: String = "",
    @SerializedName("TotalQuestions") var totalQuestions: Int = 0,
    @SerializedName("TotalTimeinMinutes") var totalTimeinMinutes: Int = 0,
    @SerializedName("MaxMarks") var maxMarks: Int = 0,
    @SerializedName("ObtainMarks") var obtainMarks: Float = 0f,
    @SerializedName("CutOff") var cutOff: Float = 0f,
    @SerializedName("Message") var message: String = "",
    @SerializedName("MessageColor") var messageColor: String = "#4b4b4b",
    @SerializedName("IsFree") var isFree: Boolean = false,
    @SerializedName("IsPurchased") var isPurchased: Boolean = false,
    @SerializedName("IsTestContinue") var isTestContinue: Boolean = false,
    @SerializedName("IsTestCompleted") var isTestCompleted: Boolean = false,
    @SerializedName("IsTentative") var isTentative: Boolean = false,
    @SerializedName("IsHindiAvailable") var isHindiAvailable: Boolean = false,
    @SerializedName("TentativeMessage") var tentativeMessage: String = "",
    @SerializedName("UserTestStatus") var userTestStatus: String = "",
    @SerializedName("TestMode") var testMode: String = "",
    @SerializedName("Language") var language: String = "",
    @SerializedName("TestURL") var testURL: String = "",
    @SerializedName("SmartAnalysisURL") var smartAnalysisURL: String = "",
    @SerializedName("SolutionNormalModeURL") var solutionNormalModeURL: String = "",
    @SerializedName("SolutionReattamptModeURL") var solutionReattamptModeURL: String = "",
    @SerializedName("IsSolutionNativeUI") var isSolutionNativeUI:Boolean=false
)
