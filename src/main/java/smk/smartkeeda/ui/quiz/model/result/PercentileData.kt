package smk.smartkeeda.ui.quiz.model.result

import com.google.gson.annotations.SerializedName
/**
 * percentile has no default, unlike the other fields, so callers must pass it.
 */
data class PercentileData(
    @SerializedName("IsCurrentTest") var isCurrentTest: Boolean = false,
    @SerializedName("TestName") var testName: String = "",
    @SerializedName("Percentile") var percentile: Float
)
