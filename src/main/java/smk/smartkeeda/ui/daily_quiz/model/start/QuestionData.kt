/*
 * Holds one quiz question parsed by Gson: ids, English and Hindi HTML, positive and negative
 * marks, the selected option and the seconds spent. S, U and A are string flags that default to N,
 * Y and N.
 */
package smk.smartkeeda.ui.daily_quiz.model.start

import com.google.gson.annotations.SerializedName

data class QuestionData(
    @SerializedName("QNo") var qNo: Int = 0,
    @SerializedName("QuestionId") var questionId: Int = 0,
    @SerializedName("TQAutoID") var tqAutoID: Int = 0,
    @SerializedName("QuestionHtmlEnglish") var questionHtmlEnglish: String = "",
    @SerializedName("QuestionHtmlHindi") var questionHtmlHindi: String = "",
    @SerializedName("IsSummaryFirstQuestion") var isSummaryFirstQuestion: Boolean = false,
    @SerializedName("PositiveMark") var positiveMark: Float = 0f,
    @SerializedName("NegativeMark") var negativeMark: Float = 0f,
    @SerializedName("SelOpt") var selOpt: String = "",
    @SerializedName("S") var s: String = "N",
    @SerializedName("U") var u: String = "Y",
    @SerializedName("A") var a: String = "N",
    @SerializedName("SpendTimeInSec") var timeSpentInSecond: Int = 0
)
