/*
 * Carries a story's last quiz or last test activity, mapped by Gson keys, plus a required type.
 */
package smk.smartkeeda.ui.main.model

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.ui.quiz.model.quizzes.Quiz

class StoryAction(
    @SerializedName("LastQuizActivity") var lastQuizActivity: Quiz? = null,
    @SerializedName("LastTestActivity") var lastTestActivity: LastTestActivityDataResponse? = null,
    var type: String
)
