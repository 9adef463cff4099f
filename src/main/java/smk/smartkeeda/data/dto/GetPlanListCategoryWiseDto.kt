/*
 * Groups one category's plans with header display flags and ordering, parsed by Gson from
 * PascalCase JSON keys.
 */
package smk.smartkeeda.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Only ShowInAllPlans is nullable, so its absence stays distinct from false.
 */
data class GetPlanListCategoryWiseDto(
    @SerializedName("Category") val category: String,
    @SerializedName("ShowInHeader") val showInHeader: Boolean,
    @SerializedName("HeaderOrderNo") val headerOrderNo: Int,
    @SerializedName("ShowInAllPlans") val showInAllPlans: Boolean? = null,
    @SerializedName("PlanList") val planList: List<PlanListItemDto>
)
