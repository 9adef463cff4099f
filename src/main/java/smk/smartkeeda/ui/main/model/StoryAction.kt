package smk.smartkeeda.ui.main.model

import smk.smartkeeda.ui.quiz.model.quizzes.Quiz

/**
 * type has no default and must always be given; either activity may be null.
 */
class StoryAction(
    var LastQuizActivity: Quiz? = null,
    var LastTestActivity: LastTestActivityDataResponse? = null,
    var type: String
)
