/*
 * Wraps a plan list response, where Gson fills the PlanData and ExtraPlanData arrays and a flag,
 * with empty lists and false as defaults.
 */
package smk.smartkeeda.data.dto

import com.google.gson.annotations.SerializedName

data class PlanListDto(
    @SerializedName("ExtraPlanData") var extraPlanData: List<ExtraPlanDataDto> = emptyList(),
    @SerializedName("IsIncludeExtraPlan") var isIncludeExtraPlan: Boolean = false,
    @SerializedName("PlanData") var planData: List<LegacyPlanDataDto> = emptyList()
)
