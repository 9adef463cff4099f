package smk.smartkeeda.compose.data.response.home.lastactivity

import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel

/**
 * Either activity may be absent; both default to null, so check each separately.
 */
data class LastTestActivityModel(
    var LastQuizActivity: QuizExamModel? = null,
    var LastTestActivity: ExamsTestZoneModel? = null
)
