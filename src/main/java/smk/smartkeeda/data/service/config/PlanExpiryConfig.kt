/*
 * Holds the settings for a plan-expiry dialog. Every field has a default, so partial JSON still
 * parses. Unless overridden, the dialog is disabled, shown 15 days before expiry, with a reminder
 * frequency of 1.
 */
package smk.smartkeeda.data.service.config

import smk.smartkeeda.domain.entities.plans.MyPlan

data class PlanExpiryConfig(
    val isEnabled: Boolean = false,
    val dialogTitle: String = "",
    val dialogMessage: String = "",
    val imageUrl: String = "",
    val buttonText: String = "",
    val reminderFrequency:Int = 1,
    val daysBeforeExpiry :Int = 15,
    val couponCode:String = "",
    val cardOfferText:String ="",
    val plans : List<MyPlan> = emptyList(),
    val arrayMessage:ArrayList<String> = arrayListOf()
)
