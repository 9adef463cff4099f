/*
 * Groups TimeAllocation lists under five keys: Topper, You, YourPast, Original and Retake. Any key
 * missing from the JSON leaves its list null, so readers must null-check each one.
 */
package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName

data class TimeAllocationData(
    @SerializedName("Topper") var topper: List<TimeAllocation>? = null,
    @SerializedName("You") var you: List<TimeAllocation>? = null,
    @SerializedName("YourPast") var yourPast: List<TimeAllocation>? = null,
    @SerializedName("Original") var original: List<TimeAllocation>? = null,
    @SerializedName("Retake") var retake: List<TimeAllocation>? = null
)
