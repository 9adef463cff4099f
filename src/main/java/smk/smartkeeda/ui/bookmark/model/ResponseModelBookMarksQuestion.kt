package smk.smartkeeda.ui.bookmark.model


import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Defaults allow construction with no arguments; statusCodeOld stays null unless set.
 */
data class ResponseModelBookMarksQuestion(@SerializedName("Status") var status: Boolean = false, @SerializedName("Message") var message: String = "", @SerializedName("Data") var data: List<BookMarksQuestion>?=null, @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null)
