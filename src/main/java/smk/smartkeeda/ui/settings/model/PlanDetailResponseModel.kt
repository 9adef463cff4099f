/*
 * Carries a plan-list reply: data holds PlanDetail entries and may stay null, while PascalCase
 * keys named in SerializedName fill the status, message and validity fields.
 */
package smk.smartkeeda.ui.settings.model

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

data class PlanDetailResponseModel(
    var data: List<PlanDetail>? = null,
    @SerializedName("ShowTotalValidity") var showTotalValidity: Boolean = false,
    @SerializedName("TotalValidity") var totalValidity: Int = 0,
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "" ,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
