/*
 * Holds one question of a test solution as parsed by Gson and passed around through Java
 * serialization: ids, marks, right and selected options, time spent against topper and average,
 * English and Hindi content, and original versus retake status. Fields are mutable with defaults,
 * so parsing fills only what the JSON holds. The timer LiveData is marked transient, which keeps
 * it out of both Gson and Java serialization, so readObject rebuilds it after each
 * deserialization. full_TopperName derives a display label from topperName and topperDone.
 */
package smk.smartkeeda.ui.testzone.model.solution

import com.google.gson.annotations.SerializedName
import androidx.lifecycle.MutableLiveData
import java.io.ObjectInputStream
import java.io.Serializable
import smk.smartkeeda.ui.testzone.model.start.QuestionLanguageData

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use;
 * keys absent from the JSON keep these defaults, such as topperName "Topper" and isBookmarked
 * true. showSumary and isDirectionLoaded carry no SerializedName, so Gson matches them by their
 * field names.
 */
data class VSQuestionData (
    @SerializedName("CategoryId") var categoryId: Int = 0,
    @SerializedName("SubcatId") var subcatId: Int = 0,
    @SerializedName("ChapterId") var chapterId: Int = 0,
    @SerializedName("ChapterName") var chapterName: String = "",
    @SerializedName("QuestionId") var questionId: Int = 0,
    @SerializedName("QuestionType") var questionType: String = "",
    @SerializedName("QuestionLevel") var questionLevel: String = "",
    @SerializedName("TQAutoID") var tqAutoID: Int = 0,
    @SerializedName("NegativeMark") var negativeMark: Double = 0.0,
    @SerializedName("PositiveMark") var positiveMark: Double = 0.0,
    @SerializedName("RightOpt") var rightOpt: String = "",
    @SerializedName("SelOpt") var selOpt: String = "",
    @SerializedName("S") var s: String = "",
    @SerializedName("U") var u: String = "",
    @SerializedName("A") var a : String ="",
    @SerializedName("M") var m: String = "",
    @SerializedName("MinTime") var minTime: Long = 0,
    @SerializedName("TopperName") var topperName: String = "Topper",
    @SerializedName("TopperDone") var topperDone: String = "",
    @SerializedName("TopperTimeInSeconds") var topperTimeInSeconds: Long = 0,
    @SerializedName("AvgTimeInSeconds") var avgTimeInSeconds: Long = 0,
    @SerializedName("SpendTimeInSeconds") var spendTimeInSeconds: Long = 0,
    @SerializedName("SectionWiseQNo") var sectionWiseQNo: Int = 0,
    @SerializedName("IsRightAnswer") var isRightAnswer: Boolean = false,

    @SerializedName("TestWiseQNo") var testWiseQNo: Int = 0,
    @SerializedName("QuestionHtmlEnglish") var questionHtmlEnglish: String = "",
    @SerializedName("QuestionHtmlHindi") var questionHtmlHindi: String = "",
    @SerializedName("IsBookmarked") var isBookmarked: Boolean = true,
    @Transient var isStartTimer: MutableLiveData<Int> = MutableLiveData(0),
    @SerializedName("ExamName") var examName: String = "",

    @SerializedName("TestNo") var testNo: String = "",
    @SerializedName("TestId") var testId: Int = 0,
    @SerializedName("UtSrNo") var utSrNo: Int = 0,


    @SerializedName("IsHindiAvailable") var isHindiAvailable: Boolean = false,
    @SerializedName("QuestionInEnglish") var questionInEnglish: QuestionLanguageData? = null,
    @SerializedName("QuestionInHindi") var questionInHindi: QuestionLanguageData? = null,

    var showSumary: Boolean = false,
    var isDirectionLoaded: Boolean = false,
    @SerializedName("IsSummaryFirstQuestion") var isSummaryFirstQuestion: Boolean = false,

    @SerializedName("RetakeSpendTimeInSeconds") var retakeSpendTimeInSeconds : Int = 0,
    @SerializedName("OriginalSpendTimeInSeconds") var originalSpendTimeInSeconds : Int = 0,
    @SerializedName("RetakeQuestionStatus") var retakeQuestionStatus : String = "",
    @SerializedName("OriginalQuestionStatus") var originalQuestionStatus : String = ""


    ) : Serializable {

    // Java serialization finds this hook by its exact private signature and calls it in place of
    // the default read, so renaming it or changing its parameter stops it from running.
    private fun readObject(input: ObjectInputStream) {
        // Restores every non-transient field first; it must run before any other read from the
        // stream.
        input.defaultReadObject()
        // Deserialization skips the constructor, so the transient field would otherwise stay null
        // instead of holding a fresh LiveData starting at 0.
        isStartTimer = MutableLiveData(0)
    }

    // Appends " Time" to the topper name when topperDone starts with a digit
    fun full_TopperName(): String {
        // The isNotEmpty check must come first, because topperDone[0] would throw on an empty
        // string. For example, topperDone "12" gives "Topper Time", while "" or "x" gives just
        // "Topper".
        return if (topperDone.isNotEmpty() && Character.isDigit(topperDone[0]))
            "$topperName Time"
        else
            topperName
    }
}
