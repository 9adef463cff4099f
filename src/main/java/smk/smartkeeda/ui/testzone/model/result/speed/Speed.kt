/*
 * Describes one named category split into four fixed quarter slots, each read from its own JSON
 * key.
 */
package smk.smartkeeda.ui.testzone.model.result.speed

import com.google.gson.annotations.SerializedName
/**
 * A quarter whose key is missing stays null rather than empty.
 */
data class Speed(
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("Quarter1") var quarter1: SpeedQuarter? = null,
    @SerializedName("Quarter2") var quarter2: SpeedQuarter? = null,
    @SerializedName("Quarter3") var quarter3: SpeedQuarter? = null,
    @SerializedName("Quarter4") var quarter4: SpeedQuarter? = null
)
