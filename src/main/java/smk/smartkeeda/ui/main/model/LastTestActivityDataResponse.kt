package smk.smartkeeda.ui.main.model

import java.io.Serializable

/**
 * Every field has a default, so an unset value reads as zero, false or empty.
 */
data class LastTestActivityDataResponse(

        var CutOff: Double = 0.0,
        var ExamCategory: String = "",
        var ExamName: String = "",
        var ExamTypeId: Int = 0,
        var IsLastTestInfoExist: Boolean = false,
        var IsPending: Boolean = false,
        var MaxMarks: Int = 0,
        var Message: String = "",
        var SmartAnalysisURL: String = "",
        var SolutionNormalModeURL: String = "",
        var SolutionReattamptModeURL:String="",
        var TestId: Int = 0,
        var IsNativeUI: Boolean = false,
        var TestNo: String = "",
        var TestURL: String = "",
        var Accuracy: Float = 0f,
        var ObtainMarks: Float = 0f,
        var UtSrNo: Int = 0,
        var TotalQuestions: Int = 0,
        var TotalAttamptQuestion: Int = 0,
        var TotalTimeinMinutes: Int = 0,


        ) : Serializable {

    /**
     * A Float always prints with a decimal, so 80 gives "Acc%: 80.0".
     */
    val finalAccuracy: String
        get() = "Acc%: $Accuracy"

    val marks: String
        get() = "Marks: $ObtainMarks"

    val totalQuestions_2: String
        get() {
            // With zero attempts only the total is shown, e.g. "Que: 20"; otherwise "Que: 15/20".
            if (TotalAttamptQuestion == 0) {
                return "Que: $TotalQuestions"
            }

            return "Que: $TotalAttamptQuestion/$TotalQuestions"
        }

    val totalTimeinMinutes_2: String
        get() = "Time: $TotalTimeinMinutes min"
}
