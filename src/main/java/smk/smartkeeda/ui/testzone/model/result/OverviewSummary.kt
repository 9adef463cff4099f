/*
 * Carries one category's result summary as Gson reads it: question counts, time taken as text, and
 * marks, cutoff, percentage and percentile as floats.
 */
package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
/**
 * Every field has a default, so Kotlin provides a no-argument constructor and missing keys keep
 * zero or empty values.
 */
data class OverviewSummary(
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("TotalQuestion") var totalQuestion: Int = 0,
    @SerializedName("Correct") var correct: Int = 0,
    @SerializedName("Incorrect") var incorrect: Int = 0,
    @SerializedName("Unattempted") var unattempted: Int = 0,
    @SerializedName("TimeTaken") var timeTaken: String = "",
    @SerializedName("CutoffMarks") var cutoffMarks: Float = 0f,
    @SerializedName("MarkObtained") var markObtained: Float = 0f,
    @SerializedName("TotalMark") var totalMark: Float = 0f,
    @SerializedName("Percentage") var percentage: Float = 0f,
    @SerializedName("Percentile") var percentile: Float = 0f
)
