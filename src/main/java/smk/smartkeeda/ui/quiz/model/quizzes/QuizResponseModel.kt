package smk.smartkeeda.ui.quiz.model.quizzes

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * data stays null unless set, which differs from an empty quiz list.
 */
data class QuizResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("LastAttemptDate") var lastAttemptDate: String = "",
    @SerializedName("Data") var data: List<Quiz>? = null,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
