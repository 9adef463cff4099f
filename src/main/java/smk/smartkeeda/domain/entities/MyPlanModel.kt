package smk.smartkeeda.domain.entities

/**
 * DiscountPercentage and ValidityTillExam are nullable vals; their defaults apply only when
 * omitted, so an explicit null stays null.
 */
data class MyPlanModel(
    var PlanId: Int = 0,
    var PlanName: String = "",
    var PlanType: String = "",
    var PurchaseDate: String = "",
    var ValidityLeft: Int = 0,
    var Status: String = "",
    var IsActive: Boolean = false,
    var IsRenew: Boolean = false,
    var ShowTotalValidity: Boolean = true,
    var ExamName: ArrayList<String> = ArrayList(),
    var IsDurationBasedPlan: Boolean = true,
    var ExamCategory: List<ExamCategory> = emptyList(),
    val DiscountPercentage: Int? = 0,
    val ValidityTillExam: Boolean? = true,
)
