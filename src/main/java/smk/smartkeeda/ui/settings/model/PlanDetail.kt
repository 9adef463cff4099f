package smk.smartkeeda.ui.settings.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so every property must stay serializable; examName is declared as ArrayList
 * because List alone is not Serializable.
 */
data class PlanDetail(
    @SerializedName("PlanId") var planId : Int = 0,
    @SerializedName("PlanName") var planName : String = "",
    @SerializedName("PlanType") var planType : String = "",
    @SerializedName("PurchaseDate") var purchaseDate : String = "",
    @SerializedName("ValidityLeft") var validityLeft : Int = 0,
    @SerializedName("Status") var status : String = "",
    @SerializedName("IsActive") var isActive : Boolean = false,
    @SerializedName("IsRenew") var isRenew : Boolean = false,
    @SerializedName("ShowTotalValidity") var showTotalValidity : Boolean = true,
    @SerializedName("ExamName") var examName : ArrayList<String> = arrayListOf(),
    @SerializedName("IsDurationBasedPlan") var isDurationBasedPlan : Boolean = true,

    ) : Serializable
