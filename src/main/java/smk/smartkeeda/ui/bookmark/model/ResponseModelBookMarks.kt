package smk.smartkeeda.ui.bookmark.model

import smk.smartkeeda.compose.util.StatusCode

/**
 * Status defaults to false and Data to null when not supplied.
 */
data class ResponseModelBookMarks(var Status: Boolean = false, var Message: String = "", var Data: List<BookMark>?=null, var StatusCodeOld: StatusCode? = null)
