/*
 * Holds one quiz entry that Gson fills from JSON keys named in SerializedName, with defaults so
 * missing keys leave empty or zero values. Serializable lets the whole object be passed as one
 * value. The read-only properties build display labels from the raw fields on every read, so they
 * follow later changes to the vars.
 */
package smk.smartkeeda.ui.quiz.model.quizzes

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Quiz(
    @SerializedName("CategoryName") var categoryName:String ="",
    @SerializedName("IsLastQuizInfoExist") @get:JvmName("getIsLastQuizInfoExist") var isLastQuizInfoExist: Boolean=false,
    @SerializedName("IsPending") var isPending: Boolean=false,
    @SerializedName("Message") var message:String = "",
    @SerializedName("QuizNo") var quizNo:String = "",
    @SerializedName("Rank") var rank:String = "",
    @SerializedName("ChapterId") var chapterId:String = "",
    @SerializedName("ChapterName") var chapterName:String = "",
    @SerializedName("TestId") var testId:String = "",
    @SerializedName("TestName") var testName:String = "",
    @SerializedName("TestStatus") var testStatus:String = "",
    @SerializedName("TotalQuestion") var totalQuestion:Int = 0,
    @SerializedName("TotalMarks") var totalMarks:Int = 0,
    @SerializedName("TotalAttamptQuestion") var totalAttamptQuestion:Int=0,
    @SerializedName("ObtainMarks") var obtainMarks:Float = 0.0F,
    @SerializedName("Accuracy") var accuracy:Float = 0.0F,
    @SerializedName("CorrectAnswer") var correctAnswer: Int = 0,
    @SerializedName("WrongAnswer") var wrongAnswer:Float = 0.0F,
    @SerializedName("IsAvailEnglish") var isAvailEnglish:Boolean = false,
    @SerializedName("IsAvailHindi") var isAvailHindi:Boolean = false,
    @SerializedName("TotalTime") var totalTime: String = "",
    @SerializedName("Schedule") var schedule:String = ""
): Serializable {

    val totalAttempted: String get() {
        // Zero attempted shows only the total: with totalQuestion 20 and totalAttamptQuestion 0
        // this gives "Que: 20", while 15 attempted gives "Que: 15/20".
        return if(this.totalAttamptQuestion==0){
            "Que: ${this.totalQuestion}"
        }else{
            "Que: ${this.totalAttamptQuestion}/${this.totalQuestion}"
        }
    }
    /**
     * Expects totalTime as "hh:mm", with anything after mm ignored; "01:25:40" gives "Time: 85
     * min". A blank or non-numeric value throws.
     */
    val timeTaken: String get() {
        val time = this.totalTime.split(":")
        val hh = time[0].toInt()
        // A value with no colon, such as "45", throws here because split leaves only one element.
        val mm = time[1].toInt()
        return "Time: ${(hh * 60) + mm} min"
    }
    val totalQuestions: String get() {
        return "Que: ${this.totalQuestion}"
    }
    val marks: String get() {
        // Kotlin prints a Float with a decimal part, so obtainMarks 12 shows as "Marks: 12.0";
        // accuracy below is formatted the same way.
        return "Marks: ${this.obtainMarks}"
    }
    val finalAccuracy: String get() {
        return "Acc%: ${this.accuracy}"
    }
}
