package smk.smartkeeda.ui.daily_quiz.model.main

/**
 * Every field has a default, so a no-argument constructor exists and missing values stay empty,
 * zero or false.
 */
data class Winner(
    var Title: String = "",
    var Name: String = "",
    var ProfileImage: String = "",
    var TimeTaken: String = "",
    var Accuracy: Int = 0,
    var ObtainMark: Float = 0.0f,
    var TotalMark: Float = 0.0f,
    var PrizeAmount: Float = 0.0f,
    var CategoryName: String = "",
    var IsYou: Boolean = false,
    var IsShare: Boolean = false,
    var QuizDate: String = ""
)
