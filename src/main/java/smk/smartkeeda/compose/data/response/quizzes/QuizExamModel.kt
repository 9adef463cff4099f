/*
 * Holds one quiz entry as filled by Gson from server JSON, plus local flags for language, retake
 * and where the quiz was started from. The display getters all branch on TestStatus. "Start" and
 * "Resume" show progress: questions attempted and time. Any other value, including the empty
 * default, shows results: marks and accuracy. The text, icon, color and label getters share these
 * branches, so they must be changed together.
 */
package smk.smartkeeda.compose.data.response.quizzes

import com.google.gson.annotations.SerializedName

import androidx.compose.ui.graphics.Color
import java.io.Serializable
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.StartQuiz
import smk.smartkeeda.ui.theme.colorGreen
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.colorYellow

/**
 * Gson maps annotated fields by their SerializedName keys. TestStatus and TotalAttamptQuestion
 * have no annotation, so their JSON keys must match the field names exactly. Defaults let an
 * instance exist with no data.
 */
data class QuizExamModel(
    @SerializedName("Accuracy") var accuracy: Float = 0f,
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("ChapterId") var chapterId: String = "",
    @SerializedName("ChapterName") var chapterName: String = "",
    @SerializedName("CorrectAnswer") var correctAnswer: Int = 0,
    @SerializedName("IsAvailEnglish") var isAvailEnglish: Boolean = false,
    @SerializedName("IsAvailHindi") var isAvailHindi: Boolean = false,
    @SerializedName("IsLastQuizInfoExist") var isLastQuizInfoExist: Boolean = false,
    @SerializedName("IsPending") var isPending: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("ObtainMarks") var obtainMarks: Float = 0f,
    @SerializedName("QuizNo") var quizNo: String = "",
    @SerializedName("TestId") var testId: String = "",
    @SerializedName("TestName") var testName: String = "",
    var TestStatus: String = "",
    var TotalAttamptQuestion: Int = 0,
    @SerializedName("TotalMarks") var totalMarks: Float = 0f,
    @SerializedName("TotalQuestion") var totalQuestion: Float = 0f,
    @SerializedName("TotalTime") var totalTime: String = "",
    @SerializedName("TotalTimeSpent") var totalTimeSpent: Float = 0f,
    @SerializedName("WrongAnswer") var wrongAnswer: Float = 0f,
    var selectedHindi: Boolean = false,
    var isRetake: Boolean = false,
    var isFrom: StartQuiz = StartQuiz.EXAM
) : Serializable {

    fun getTotalAttempted() : String {
        // With nothing attempted only the total is shown. totalQuestion is a Float, so 3 of 10
        // reads "Ques: 3/10.0".
        if (TotalAttamptQuestion == 0){
            return "Ques: $totalQuestion"
        }
        return "Ques: ${TotalAttamptQuestion}/$totalQuestion"
    }

    // totalTime is "hours:minutes"; shown as total minutes
    fun getTimeTaken() : String {
        val time = totalTime.split(":")
        // For example "1:30" gives 60*1 + 30 = 90. totalTime must hold a colon and two integer
        // parts, or time[1] or toInt throws.
        val min = 60*time[0].toInt() + time[1].toInt()
        return "Time: $min min"
    }

    fun getTotalQuestions(): String {
    return "Ques: ${totalQuestion}"
    }

    /**
     * obtainMarks is a Float, so 12 marks prints "Marks: 12.0".
     */
    fun getMarks(): String {
        return "Marks: $obtainMarks"
    }

    /**
     * accuracy is printed as stored, so 85.5 reads "Acc%: 85.5" and 80 reads "Acc%: 80.0".
     */
    fun getFinalAccuracy(): String {
    return "Acc%: $accuracy"
    }


    /**
     * The status match is exact and case-sensitive, so "start" falls into the result branch and
     * shows marks.
     */
    fun getFirstText(): String {
        return if (TestStatus == "Start" || TestStatus == "Resume"){
            getTotalAttempted()
        }else{
            getMarks()
        }
    }

    /**
     * In the Start and Resume branch this calls getTimeTaken, which throws when totalTime is not
     * in "h:m" form.
     */
    fun getSecondText(): String {
        return if (TestStatus == "Start" || TestStatus == "Resume"){
            getTimeTaken()
        }else{
            getFinalAccuracy()
        }
    }

    /**
     * Uses the same condition as getFirstText, so the icon matches the text beside it.
     */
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

    /**
     * Start gives red, Resume gives yellow, and every other status gives green.
     */
    fun getButtonColor() : Color {
        return if (TestStatus == "Start"){
            colorThemeRed
        }else if (TestStatus == "Resume"){
            colorYellow
        }else{
            colorGreen
        }
    }

    /**
     * The label follows the same three cases as getButtonColor, so any unknown status is labelled
     * "Result".
     */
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
