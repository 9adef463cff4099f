/*
 * Pairs the Marks and Accuracy comparisons, each defaulting to a fresh zeroed ComparisonData.
 */
package smk.smartkeeda.ui.quiz.model.result

import com.google.gson.annotations.SerializedName
data class ComparisonDataModel(
    @SerializedName("Marks") var marks: ComparisonData=ComparisonData(),
    @SerializedName("Accuracy") var accuracy: ComparisonData= ComparisonData()
)
