package smk.smartkeeda.compose.data.response.quizzes

import androidx.compose.ui.graphics.Color
import java.io.Serializable
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.StartQuiz
import smk.smartkeeda.ui.theme.colorGreen
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.colorYellow

data class QuizExamModel(
    var Accuracy: Float = 0f,
    var CategoryName: String = "",
    var ChapterId: String = "",
    var ChapterName: String = "",
    var CorrectAnswer: Int = 0,
    var IsAvailEnglish: Boolean = false,
    var IsAvailHindi: Boolean = false,
    var IsLastQuizInfoExist: Boolean = false,
    var IsPending: Boolean = false,
    var Message: String = "",
    var ObtainMarks: Float = 0f,
    var QuizNo: String = "",
    var TestId: String = "",
    var TestName: String = "",
    var TestStatus: String = "",
    var TotalAttamptQuestion: Int = 0,
    var TotalMarks: Float = 0f,
    var TotalQuestion: Float = 0f,
    var TotalTime: String = "",
    var TotalTimeSpent: Float = 0f,
    var WrongAnswer: Float = 0f,
    var selectedHindi: Boolean = false,
    var isRetake: Boolean = false,
    var isFrom: StartQuiz = StartQuiz.EXAM
) : Serializable {

    fun getTotalAttempted() : String {
        // With nothing attempted only the total is shown. TotalQuestion is a Float, so 3 of 10
        // reads "Ques: 3/10.0".
        if (TotalAttamptQuestion == 0){
            return "Ques: $TotalQuestion"
        }
        return "Ques: ${TotalAttamptQuestion}/$TotalQuestion"
    }

    // TotalTime is "hours:minutes"; shown as total minutes
    fun getTimeTaken() : String {
        val time = TotalTime.split(":")
        // For example "1:30" gives 60*1 + 30 = 90. TotalTime must hold a colon and two integer
        // parts, or time[1] or toInt throws.
        val min = 60*time[0].toInt() + time[1].toInt()
        return "Time: $min min"
    }

    fun getTotalQuestions(): String {
    return "Ques: ${TotalQuestion}"
    }

    fun getMarks(): String {
        return "Marks: $ObtainMarks"
    }

    fun getFinalAccuracy(): String {
    return "Acc%: $Accuracy"
    }


    fun getFirstText(): String {
        // Only the exact, case-sensitive statuses "Start" and "Resume" show progress; any other
        // value is treated as finished and shows the result.
        return if (TestStatus == "Start" || TestStatus == "Resume"){
            getTotalAttempted()
        }else{
            getMarks()
        }
    }

    fun getSecondText(): String {
        return if (TestStatus == "Start" || TestStatus == "Resume"){
            getTimeTaken()
        }else{
            getFinalAccuracy()
        }
    }

    fun getFirstIcon() : Int {
        return if (TestStatus == "Start" || TestStatus == "Resume"){
            R.drawable.ic_question
        }else{
            R.drawable.ic_marks
        }
    }

    fun getSeconedIcon() : Int {
        return if (TestStatus == "Start" || TestStatus == "Resume"){
            R.drawable.ic_time
        }else{
            R.drawable.ic_accuracy
        }
    }

    fun getButtonColor() : Color {
        // Kept in step with getButtonText: each status maps to one colour and one label, and
        // unknown statuses fall through to the result pair.
        return if (TestStatus == "Start"){
            colorThemeRed
        }else if (TestStatus == "Resume"){
            colorYellow
        }else{
            colorGreen
        }
    }

    fun getButtonText() : String {
        return if (TestStatus == "Start"){
            "Start"
        }else if (TestStatus == "Resume"){
            "Resume"
        }else{
            "Result"
        }
    }

}
