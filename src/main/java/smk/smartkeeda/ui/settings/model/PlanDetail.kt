package smk.smartkeeda.ui.settings.model

import java.io.Serializable

/**
 * Serializable, so every property must stay serializable; ExamName is declared as ArrayList
 * because List alone is not Serializable.
 */
data class PlanDetail(
    var PlanId : Int = 0,
    var PlanName : String = "",
    var PlanType : String = "",
    var PurchaseDate : String = "",
    var ValidityLeft : Int = 0,
    var Status : String = "",
    var IsActive : Boolean = false,
    var IsRenew : Boolean = false,
    var ShowTotalValidity : Boolean = true,
    var ExamName : ArrayList<String> = arrayListOf(),
    var IsDurationBasedPlan : Boolean = true,

    ) : Serializable
