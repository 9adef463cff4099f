package smk.smartkeeda.ui.testzone.model.solution

import androidx.lifecycle.MutableLiveData
import java.io.Serializable
import smk.smartkeeda.ui.testzone.model.start.QuestionLanguageData

/**
 * Every property has a default, so a no-argument constructor exists. equals and hashCode include
 * isStartTimer, and copy() shares that same MutableLiveData instance rather than creating a new
 * one.
 */
data class VSQuestionData (
    var CategoryId: Int = 0,
    var SubcatId: Int = 0,
    var ChapterId: Int = 0,
    var ChapterName: String = "",
    var QuestionId: Int = 0,
    var QuestionType: String = "",
    var QuestionLevel: String = "",
    var TQAutoID: Int = 0,
    var NegativeMark: Double = 0.0,
    var PositiveMark: Double = 0.0,
    var RightOpt: String = "",
    var SelOpt: String = "",
    var S: String = "",
    var U: String = "",
    var A : String ="",
    var M: String = "",
    var MinTime: Long = 0,
    var TopperName: String = "Topper",
    var TopperDone: String = "",
    var TopperTimeInSeconds: Long = 0,
    var AvgTimeInSeconds: Long = 0,
    var SpendTimeInSeconds: Long = 0,
    var SectionWiseQNo: Int = 0,
    var IsRightAnswer: Boolean = false,

    var TestWiseQNo: Int = 0,
    var QuestionHtmlEnglish: String = "",
    var QuestionHtmlHindi: String = "",
    var IsBookmarked: Boolean = true,
    var isStartTimer: MutableLiveData<Int> = MutableLiveData(0),
    var ExamName: String = "",

    var TestNo: String = "",
    var TestId: Int = 0,
    var UtSrNo: Int = 0,


    var IsHindiAvailable: Boolean = false,
    var QuestionInEnglish: QuestionLanguageData? = null,
    var QuestionInHindi: QuestionLanguageData? = null,

    var showSumary: Boolean = false,
    var isDirectionLoaded: Boolean = false,
    var IsSummaryFirstQuestion: Boolean = false,

    var RetakeSpendTimeInSeconds : Int = 0,
    var OriginalSpendTimeInSeconds : Int = 0,
    var RetakeQuestionStatus : String = "",
    var OriginalQuestionStatus : String = ""


    ) : Serializable {

    // Appends " Time" to the topper name when TopperDone starts with a digit
    fun full_TopperName(): String {
        // The isNotEmpty check must come first, because TopperDone[0] would throw on an empty
        // string. For example, TopperDone "12" gives "Topper Time", while "" or "x" gives just
        // "Topper".
        return if (TopperDone.isNotEmpty() && Character.isDigit(TopperDone[0]))
            "$TopperName Time"
        else
            TopperName
    }
}
