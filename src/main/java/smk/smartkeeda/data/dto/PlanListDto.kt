package smk.smartkeeda.data.dto

/**
 * Both lists default to empty, so an unset instance yields no plans.
 */
data class PlanListDto(
    var ExtraPlanData: List<ExtraPlanDataDto> = emptyList(),
    var IsIncludeExtraPlan: Boolean = false,
    var PlanData: List<LegacyPlanDataDto> = emptyList()
)
