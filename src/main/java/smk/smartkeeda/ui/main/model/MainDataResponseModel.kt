package smk.smartkeeda.ui.main.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.ui.quiz.model.quizzes.Quiz

/**
 * Both last-activity fields may be null. isWhatsNewExists defaults to true, unlike Status.
 */
data class MainDataResponseModel(
        @SerializedName("LastQuizActivity") var lastQuizActivity: Quiz? = null,
        @SerializedName("LastTestActivity") var lastTestActivity: LastTestActivityDataResponse? = null,
        @SerializedName("Message") var message: String = "",
        @SerializedName("Status") var status: Boolean = false,
        @SerializedName("WhatsNewUrl") var whatsNewUrl: String? = null,
        @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,
        @SerializedName("IsWhatsNewExists") var isWhatsNewExists:Boolean = true

) : Serializable
