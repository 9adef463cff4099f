package smk.smartkeeda.ui.bookmark.model

import smk.smartkeeda.compose.util.StatusCode

/**
 * Data defaults to null rather than empty, so callers must check.
 */
data class PdfResponseModel(var Status: Boolean = false, var Message: String = "", var Data: List<Pdf>?=null, var StatusCodeOld: StatusCode? = null)
