package smk.smartkeeda.ui.questionofday.model

import smk.smartkeeda.compose.util.StatusCode

/**
 * Defaults stand until filled: TQAutoID is -1 and StatusCodeOld null.
 */
data class ResponseModelQuestionOfDay(

    var HTMLEnglish: String = "",
    var HTMLHindi: String = "",
    var IsAttampted: Boolean = false,
    var IsAvailHindi: Boolean = false,
    var Message: String = "",
    var Status: Boolean = false,
    var TQAutoID: Int = -1,
    var StatusCodeOld: StatusCode? = null,

    )
