package smk.smartkeeda.ui.bookmark.model


import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Status defaults to false and data to null when not supplied.
 */
data class ResponseModelBookMarks(@SerializedName("Status") var status: Boolean = false, @SerializedName("Message") var message: String = "", @SerializedName("Data") var data: List<BookMark>?=null, @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null)
