package smk.smartkeeda.domain.entities

/**
 * Defaults let every field be omitted; PlanList starts empty, not null.
 */
data class MyPlanMainModel(
    var ShowTotalValidity: Boolean = false,
    var TotalValidity: Int = 0,
    var PlanList: List<MyPlanModel> = ArrayList()
)
