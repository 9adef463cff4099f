package smk.smartkeeda.ui.quiz.model.result

import com.google.gson.annotations.SerializedName
/**
 * accuracy has no default, so every instance must supply it.
 */
data class AccuracyData(
    @SerializedName("IsCurrentTest") var isCurrentTest: Boolean =false,
    @SerializedName("TestName") var testName: String = "",
    @SerializedName("Accuracy") var accuracy: Float
)
