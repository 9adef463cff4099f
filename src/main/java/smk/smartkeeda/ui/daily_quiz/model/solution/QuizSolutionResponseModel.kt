package smk.smartkeeda.ui.daily_quiz.model.solution

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.ui.daily_quiz.model.start.QuestionData

/**
 * QuestionData and statusCodeOld default to null, not empty, so callers must null-check them
 * before use.
 */
data class QuizSolutionResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message:String = "",
    @SerializedName("IsHindiAvailable") var isHindiAvailable:Boolean = false,
    @SerializedName("SelectedLangauge") var selectedLangauge:String = "",
    @SerializedName("TotalSpentTime") var totalSpentTime :String = "",
    @SerializedName("CategoryName") var categoryName : String = "",
    @SerializedName("QuestionData") var questionData : List<QuestionData>? = null,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,
)
