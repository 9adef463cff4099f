package smk.smartkeeda.ui.quiz.model.main

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * All parameters have defaults, so an instance built without arguments has Status false and data
 * null.
 */
data class AllQuizResponseModel (

    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("Data") var data: List<AllQuizzes>?= null,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode?= null,


    )
