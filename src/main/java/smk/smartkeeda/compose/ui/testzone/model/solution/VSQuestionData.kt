package smk.smartkeeda.compose.ui.testzone.model.solution

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import java.io.Serializable
import smk.smartkeeda.compose.data.response.testzone.solution.QuestionLanguageData

/**
 * Equality, hashCode and copy() cover every constructor property. copy() hands the same
 * MutableLiveData and MutableState objects to the new instance, so a copy and its source share the
 * timer and summary state.
 */
data class VSQuestionData(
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
    var A: String = "",
    var M: String = "",
    var MinTime: Long = 0,
    var TopperName: String = "",
    var TopperDone: String = "",
    var TopperTimeInSeconds: Long = 0,
    var AvgTimeInSeconds: Long = 0,
    var SpendTimeInSeconds: Long = 0,
    var SectionWiseQNo: Int = 0,
    var IsRightAnswer: Boolean = false,
    var TestWiseQNo: Int = 0,
    var QuestionHtmlEnglish: String = "",
    var QuestionHtmlHindi: String = "",
    var IsBookmarked: Boolean = false,
    var isStartTimer: MutableLiveData<Int> = MutableLiveData(0),
    var ExamName: String = "",
    var TestNo: String = "",
    var TestId: Int = 0,
    var UtSrNo: Int = 0,
    var IsHindiAvailable: Boolean = false,

    var QuestionInEnglish: QuestionLanguageData = QuestionLanguageData(),
    var QuestionInHindi: QuestionLanguageData = QuestionLanguageData(),

    var showSumary: Boolean = false,
    var isDirectionLoaded: Boolean = false,
    var isShowSummary: MutableState<Boolean> = mutableStateOf(false),
    var IsSummaryFirstQuestion: Boolean = false,

    var RetakeSpendTimeInSeconds: Int = 0,
    var OriginalSpendTimeInSeconds: Int = 0,
    var RetakeQuestionStatus: String = "",
    var OriginalQuestionStatus: String = "",

) : Serializable {


    // Appends " Time" when TopperDone starts with a digit
    fun full_TopperName(): String {
        // An empty TopperDone makes firstOrNull return null, and "== true" turns that into false.
        // Example: TopperName "Top" with TopperDone "45s" gives "Top Time".
        return if (TopperDone.firstOrNull()?.isDigit() == true) {
            "$TopperName Time"
        } else {
            // Also reached when TopperDone is empty or starts with a letter or space.
            TopperName
        }

    }

}
