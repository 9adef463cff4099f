/*
 * Pairs one marks value with its percentile, both read as floats from JSON.
 */
package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
data class MarksVsPercentile(
    @SerializedName("Marks") var marks: Float,
    @SerializedName("Percentile") var percentile: Float
)
