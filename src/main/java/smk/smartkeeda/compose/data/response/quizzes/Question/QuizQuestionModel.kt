package smk.smartkeeda.compose.data.response.quizzes.Question

/**
 * With all defaults, a no-argument instance has no questions and both positions at 0.
 */
data class QuizQuestionModel(
    var BookmarkPosition: Int = 0,
    var LastAttemptedPosition: Int = 0,
    var QuestionList: List<Question> = ArrayList(),
    var TotalTimeSpent: Int = 0
)
