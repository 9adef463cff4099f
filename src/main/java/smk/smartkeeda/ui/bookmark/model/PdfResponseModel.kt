package smk.smartkeeda.ui.bookmark.model


import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * data defaults to null rather than empty, so callers must check.
 */
data class PdfResponseModel(@SerializedName("Status") var status: Boolean = false, @SerializedName("Message") var message: String = "", @SerializedName("Data") var data: List<Pdf>?=null, @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null)
