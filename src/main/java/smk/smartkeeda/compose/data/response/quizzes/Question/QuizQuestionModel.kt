/*
 * Wraps a quiz's question list with a bookmark position, a last-attempted position and the total
 * time spent; each field defaults to zero or an empty list when absent.
 */
package smk.smartkeeda.compose.data.response.quizzes.Question

import com.google.gson.annotations.SerializedName

data class QuizQuestionModel(
    @SerializedName("BookmarkPosition") var bookmarkPosition: Int = 0,
    @SerializedName("LastAttemptedPosition") var lastAttemptedPosition: Int = 0,
    @SerializedName("QuestionList") var questionList: List<Question> = ArrayList(),
    @SerializedName("TotalTimeSpent") var totalTimeSpent: Int = 0
)
