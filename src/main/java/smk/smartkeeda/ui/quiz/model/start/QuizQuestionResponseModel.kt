package smk.smartkeeda.ui.quiz.model.start

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * data defaults to null, so callers must handle both null and an empty list.
 */
data class QuizQuestionResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("TotalTimeSpent") var totalTimeSpent: Int = 0,
    @SerializedName("LastAttemptedPosition") var lastAttemptedPosition: Int = 0,
    @SerializedName("BookmarkPosition") var bookmarkPosition: Int = 0,
    @SerializedName("Data") var data: List<QuizQuestion>? = null,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode?=null
)
