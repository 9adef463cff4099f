/*
 * Groups plans under a category name, with flags and an order number for header display.
 */
package smk.smartkeeda.domain.entities.plans

data class PlanCategory(
    val category: String,
    val showInHeader: Boolean,
    val headerOrderNo: Int = 0,
    val showInAllPlans: Boolean = true,
    val isSkExclusive: Boolean = false,
    val planList: List<PlanDataDomain>
)
