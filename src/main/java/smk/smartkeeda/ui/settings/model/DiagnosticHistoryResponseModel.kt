package smk.smartkeeda.ui.settings.model

import smk.smartkeeda.compose.util.StatusCode

/**
 * Defaults: Status false, Message empty, and Data and PagingDetail null.
 */
data class DiagnosticHistoryResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var Data: List<DiagnosticHistory>? = null,
    var PagingDetail: PagingDetail? = null,
    var StatusCodeOld : StatusCode? = null
)
