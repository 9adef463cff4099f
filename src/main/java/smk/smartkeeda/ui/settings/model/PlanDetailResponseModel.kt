package smk.smartkeeda.ui.settings.model

import smk.smartkeeda.compose.util.StatusCode

/**
 * data defaults to null rather than an empty list, so readers must null-check it.
 */
data class PlanDetailResponseModel(
    var data: List<PlanDetail>? = null,
    var ShowTotalValidity: Boolean = false,
    var TotalValidity: Int = 0,
    var Status: Boolean = false,
    var Message: String = "" ,
    var StatusCodeOld: StatusCode? = null
)
