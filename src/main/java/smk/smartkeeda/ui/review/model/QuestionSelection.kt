package smk.smartkeeda.ui.review.model

/**
 * Defaults describe an unselected question with no chosen option.
 */
data class QuestionSelection(
    var type: Boolean = false, //Indicate if the Question is Selected or not
    var option: String = "",   //Indicate Selected Option if the Question is Selected
    var isRight: Boolean = false

)
