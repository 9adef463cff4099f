package smk.smartkeeda.ui.main.model

import java.io.Serializable

import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.ui.quiz.model.quizzes.Quiz

/**
 * Both last-activity fields may be null. IsWhatsNewExists defaults to true, unlike Status.
 */
data class MainDataResponseModel(
        var LastQuizActivity: Quiz? = null,
        var LastTestActivity: LastTestActivityDataResponse? = null,
        var Message: String = "",
        var Status: Boolean = false,
        var WhatsNewUrl: String? = null,
        var StatusCodeOld: StatusCode? = null,
        var IsWhatsNewExists:Boolean = true

) : Serializable
