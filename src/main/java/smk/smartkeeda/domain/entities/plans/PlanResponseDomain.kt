/*
 * Plan lists plus an optional extra-plan list; each field defaults to empty or false.
 */
package smk.smartkeeda.domain.entities.plans

data class PlanResponseDomain(
    var planData: List<PlanDataDomain> = emptyList(),
    var isIncludeExtraPlan: Boolean = false,
    var extraPlanData: List<ExtraPlanDomain> = listOf(),
)
