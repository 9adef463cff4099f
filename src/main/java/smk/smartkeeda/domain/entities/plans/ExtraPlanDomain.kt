/*
 * Holds an extra plan offer that can be turned into an ordinary plan entry.
 */
package smk.smartkeeda.domain.entities.plans

data class ExtraPlanDomain(
    var planId: Int = 0,
    var planName: String = "",
    var price: Float = 0f,
    var cuttingPrice: Float = 0f,
    var testLabel: String = "",
    var withPlanId: Int = 0
) {
    /**
     * Copies id, name, both prices and label; withPlanId is not passed on.
     */
    fun toPlanDomain(): PlanDataDomain {
        return PlanDataDomain(
            planId = planId,
            planName = planName,
            price = price,
            cuttingPrice = cuttingPrice,
            testLabel = testLabel
        )
    }
}
