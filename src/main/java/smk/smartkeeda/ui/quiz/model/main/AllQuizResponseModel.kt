package smk.smartkeeda.ui.quiz.model.main

import smk.smartkeeda.compose.util.StatusCode

/**
 * All parameters have defaults, so an instance built without arguments has Status false and Data
 * null.
 */
data class AllQuizResponseModel (

    var Status: Boolean = false,
    var Message: String = "",
    var Data: List<AllQuizzes>?= null,
    var StatusCodeOld: StatusCode?= null,


    )
