package smk.smartkeeda.ui.quiz.model.start

/**
 * Every field defaults to an empty string, giving a no-argument constructor.
 */
data class Question(
    var Explanation : String = "",
    var Question : String = "",
    var QuestionHtml : String = "",
    var OptionA : String = "",
    var OptionB : String = "",
    var OptionC : String = "",
    var OptionD : String = "",
    var OptionE : String = "",
    var OptionF : String = "",
)
