/*
 * Groups a user's plans with a total validity figure and a flag for showing it.
 */
package smk.smartkeeda.domain.entities.plans

data class MyPlanMain(
    var showTotalValidity : Boolean = false,
    var totalValidity: Int = 0,
    var planList: List<MyPlan> = emptyList(),
)
