/*
 * Gson maps the keys Original, ReAttempt, Result, Result2 and Colur here; floats default to 0.0
 * and strings to empty.
 */
package smk.smartkeeda.ui.quiz.model.result

import com.google.gson.annotations.SerializedName
data class ComparisonData(
    @SerializedName("Original") var original: Float=0.0F,
    @SerializedName("ReAttempt") var reAttempt: Float=0.0F,
    @SerializedName("Result") var result: Float=0.0F,
    @SerializedName("Result2") var result2: String = "",
    @SerializedName("Colur") var colur: String=""
)
