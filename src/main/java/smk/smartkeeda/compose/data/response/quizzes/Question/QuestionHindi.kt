package smk.smartkeeda.compose.data.response.quizzes.Question

/**
 * No defaults here, so every field must be supplied; OptionF exists only here.
 */
data class QuestionHindi(
    var Direction:String,
    var Explanation:String,
    var OptionA:String,
    var OptionB:String,
    var OptionC:String,
    var OptionD:String,
    var OptionE:String,
    var OptionF:String,
    var Question:String,
    var QuestionHtml:String
)
