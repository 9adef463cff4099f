/*
 * Carries the latest quiz and test activity that Gson parses from the keys LastQuizActivity and
 * LastTestActivity.
 */
package smk.smartkeeda.compose.data.response.home.lastactivity

import com.google.gson.annotations.SerializedName

import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel

/**
 * Both default to null, so either one can be missing.
 */
data class LastTestActivityModel(
    @SerializedName("LastQuizActivity") var lastQuizActivity: QuizExamModel? = null,
    @SerializedName("LastTestActivity") var lastTestActivity: ExamsTestZoneModel? = null
)
