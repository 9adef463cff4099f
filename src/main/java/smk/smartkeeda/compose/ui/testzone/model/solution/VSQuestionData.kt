/*
 * Holds one test question's solution data, filled from JSON by Gson through the SerializedName
 * keys and passed around with Java serialization. Two UI-facing holders, a LiveData timer flag and
 * a Compose state for summary visibility, are transient, so both JSON and Java serialization skip
 * them. readObject rebuilds those two holders after Java deserialization, so a restored copy never
 * carries stale UI state.
 */
package smk.smartkeeda.compose.ui.testzone.model.solution

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import java.io.ObjectInputStream
import java.io.Serializable
import smk.smartkeeda.compose.data.response.testzone.solution.QuestionLanguageData

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Properties without SerializedName, such as showSumary and isDirectionLoaded, are matched by Gson
 * under their Kotlin field names.
 */
data class VSQuestionData(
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
    @SerializedName("A") var a: String = "",
    @SerializedName("M") var m: String = "",
    @SerializedName("MinTime") var minTime: Long = 0,
    @SerializedName("TopperName") var topperName: String = "",
    @SerializedName("TopperDone") var topperDone: String = "",
    @SerializedName("TopperTimeInSeconds") var topperTimeInSeconds: Long = 0,
    @SerializedName("AvgTimeInSeconds") var avgTimeInSeconds: Long = 0,
    @SerializedName("SpendTimeInSeconds") var spendTimeInSeconds: Long = 0,
    @SerializedName("SectionWiseQNo") var sectionWiseQNo: Int = 0,
    @SerializedName("IsRightAnswer") var isRightAnswer: Boolean = false,
    @SerializedName("TestWiseQNo") var testWiseQNo: Int = 0,
    @SerializedName("QuestionHtmlEnglish") var questionHtmlEnglish: String = "",
    @SerializedName("QuestionHtmlHindi") var questionHtmlHindi: String = "",
    @SerializedName("IsBookmarked") var isBookmarked: Boolean = false,
    @Transient var isStartTimer: MutableLiveData<Int> = MutableLiveData(0),
    @SerializedName("ExamName") var examName: String = "",
    @SerializedName("TestNo") var testNo: String = "",
    @SerializedName("TestId") var testId: Int = 0,
    @SerializedName("UtSrNo") var utSrNo: Int = 0,
    @SerializedName("IsHindiAvailable") var isHindiAvailable: Boolean = false,

    @SerializedName("QuestionInEnglish") var questionInEnglish: QuestionLanguageData = QuestionLanguageData(),
    @SerializedName("QuestionInHindi") var questionInHindi: QuestionLanguageData = QuestionLanguageData(),

    var showSumary: Boolean = false,
    var isDirectionLoaded: Boolean = false,
    @Transient var isShowSummary: MutableState<Boolean> = mutableStateOf(false),
    @SerializedName("IsSummaryFirstQuestion") var isSummaryFirstQuestion: Boolean = false,

    @SerializedName("RetakeSpendTimeInSeconds") var retakeSpendTimeInSeconds: Int = 0,
    @SerializedName("OriginalSpendTimeInSeconds") var originalSpendTimeInSeconds: Int = 0,
    @SerializedName("RetakeQuestionStatus") var retakeQuestionStatus: String = "",
    @SerializedName("OriginalQuestionStatus") var originalQuestionStatus: String = "",

) : Serializable {

    // Java serialization calls this private hook when it restores an object. Transient fields are
    // not in the stream, so they would stay null despite their non-null Kotlin types.
    // defaultReadObject must run first to restore the stored fields, and then both holders are
    // reset to fresh defaults of 0 and false.
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        isStartTimer = MutableLiveData(0)
        isShowSummary = mutableStateOf(false)
    }

    // Appends " Time" when TopperDone starts with a digit
    fun full_TopperName(): String {
        // With topperDone "45" the result is the topper name plus " Time". An empty topperDone
        // gives null from firstOrNull, which fails the == true check, so the plain topperName is
        // returned.
        return if (topperDone.firstOrNull()?.isDigit() == true) {
            "$topperName Time"
        } else {
            topperName
        }

    }

}
