package smk.smartkeeda.ui.bookmark.model

import smk.smartkeeda.compose.util.StatusCode

/**
 * Defaults allow construction with no arguments; StatusCodeOld stays null unless set.
 */
data class ResponseModelBookMarksQuestion(var Status: Boolean = false, var Message: String = "", var Data: List<BookMarksQuestion>?=null, var StatusCodeOld: StatusCode? = null)
