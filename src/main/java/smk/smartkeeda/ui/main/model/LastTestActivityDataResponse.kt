/*
 * Holds the last test attempt as Gson maps it from JSON keys, and builds four read-only display
 * labels from its numbers. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor, and keys missing from the payload keep zero, false or empty string.
 */
package smk.smartkeeda.ui.main.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JvmName annotation keeps the Java getter named getIsLastTestInfoExist instead of Kotlin's
 * default isLastTestInfoExist.
 */
data class LastTestActivityDataResponse(

        @SerializedName("CutOff") var cutOff: Double = 0.0,
        @SerializedName("ExamCategory") var examCategory: String = "",
        @SerializedName("ExamName") var examName: String = "",
        @SerializedName("ExamTypeId") var examTypeId: Int = 0,
        @SerializedName("IsLastTestInfoExist") @get:JvmName("getIsLastTestInfoExist") var isLastTestInfoExist: Boolean = false,
        @SerializedName("IsPending") var isPending: Boolean = false,
        @SerializedName("MaxMarks") var maxMarks: Int = 0,
        @SerializedName("Message") var message: String = "",
        @SerializedName("SmartAnalysisURL") var smartAnalysisURL: String = "",
        @SerializedName("SolutionNormalModeURL") var solutionNormalModeURL: String = "",
        @SerializedName("SolutionReattamptModeURL") var solutionReattamptModeURL:String="",
        @SerializedName("TestId") var testId: Int = 0,
        @SerializedName("IsNativeUI") var isNativeUI: Boolean = false,
        @SerializedName("TestNo") var testNo: String = "",
        @SerializedName("TestURL") var testURL: String = "",
        @SerializedName("Accuracy") var accuracy: Float = 0f,
        @SerializedName("ObtainMarks") var obtainMarks: Float = 0f,
        @SerializedName("UtSrNo") var utSrNo: Int = 0,
        @SerializedName("TotalQuestions") var totalQuestions: Int = 0,
        @SerializedName("TotalAttamptQuestion") var totalAttamptQuestion: Int = 0,
        @SerializedName("TotalTimeinMinutes") var totalTimeinMinutes: Int = 0,


        ) : Serializable {

    // The Float is printed as is, so 80 shows as "Acc%: 80.0".
    val finalAccuracy: String
        get() = "Acc%: $accuracy"

    val marks: String
        get() = "Marks: $obtainMarks"

    val totalQuestions_2: String
        get() {
            // With no attempted questions only the total is shown, e.g. "Que: 25", while 18 of 25
            // gives "Que: 18/25".
            if (totalAttamptQuestion == 0) {
                return "Que: $totalQuestions"
            }

            return "Que: $totalAttamptQuestion/$totalQuestions"
        }

    // Minutes are shown as stored, with no conversion to hours.
    val totalTimeinMinutes_2: String
        get() = "Time: $totalTimeinMinutes min"
}
