/*
 * Holds the top-level plan response that Gson maps from JSON: a show flag and total validity
 * count, plus the list of MyPlanModel entries.
 */
package smk.smartkeeda.domain.entities

import com.google.gson.annotations.SerializedName

data class MyPlanMainModel(
    @SerializedName("ShowTotalValidity") var showTotalValidity: Boolean = false,
    @SerializedName("TotalValidity") var totalValidity: Int = 0,
    @SerializedName("PlanList") var planList: List<MyPlanModel> = ArrayList()
)
