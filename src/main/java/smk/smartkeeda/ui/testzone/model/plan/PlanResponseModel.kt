package smk.smartkeeda.ui.testzone.model.plan

import smk.smartkeeda.compose.util.StatusCode

/**
 * Data can be null and needs checking, but ExtraPlanData defaults to an empty list.
 */
data class PlanResponseModel (
    var Message:String = "",
    var Status:Boolean = false,
    var Data: MutableList<Plan>? = null,
    var StatusCodeOld: StatusCode? = null,
    var IsIncludeExtraPlan: Boolean = false,
    var ExtraPlanData: MutableList<ExtraPlan> = arrayListOf()
)
