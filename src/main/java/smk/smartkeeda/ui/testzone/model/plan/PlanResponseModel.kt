package smk.smartkeeda.ui.testzone.model.plan

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * data can be null and needs checking, but extraPlanData defaults to an empty list.
 */
data class PlanResponseModel (
    @SerializedName("Message") var message:String = "",
    @SerializedName("Status") var status:Boolean = false,
    @SerializedName("Data") var data: MutableList<Plan>? = null,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,
    @SerializedName("IsIncludeExtraPlan") var isIncludeExtraPlan: Boolean = false,
    @SerializedName("ExtraPlanData") var extraPlanData: MutableList<ExtraPlan> = arrayListOf()
)
