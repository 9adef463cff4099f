package smk.smartkeeda.ui.settings.model

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Defaults: Status false, message empty, and data and PagingDetail null.
 */
data class DiagnosticHistoryResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("Data") var data: List<DiagnosticHistory>? = null,
    @SerializedName("PagingDetail") var pagingDetail: PagingDetail? = null,
    @SerializedName("StatusCodeOld") var statusCodeOld : StatusCode? = null
)
