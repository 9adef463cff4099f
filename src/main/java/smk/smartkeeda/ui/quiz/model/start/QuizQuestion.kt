package smk.smartkeeda.ui.quiz.model.start

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class QuizQuestion(
    var QuizName: String="",
    var QuestionId: Int = 0,
    var TestId: String = "",
    var CorrectOption: String = "",
    var SelOption: String = "",
    var QuestionStatus: String = "",
    var TimeSpent: String = "",
    var TimeSpentInSeconds: Int = 0,
    var IsBookmarked: Boolean = false,
    var IsAvailEnglish: Boolean = false,
    var IsAvailHindi: Boolean = false,
    var DirectionHindi: String = "",
    var DirectionEnglish: String = "",
    var QuestionEnglish: Question? = null,
    var QuestionHindi: Question? = null,
    var S:String="",
    var U: String ="",
    var A:String=""
){
    /**
     * Exact, case-sensitive string match, so any difference in case or whitespace counts as wrong.
     */
    fun isRightAnswer():Boolean = CorrectOption ==SelOption
}
