/*
 * Gson fills the single IsBuyPlan flag, which stays false when the JSON omits it.
 */
package smk.smartkeeda.compose.data.response.setting.myplans

import com.google.gson.annotations.SerializedName

data class Share(
    @SerializedName("IsBuyPlan") var isBuyPlan: Boolean = false
)
