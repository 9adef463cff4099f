/*
 * One named test's point on a chart: accuracy, percentile and easy-question selection as Floats,
 * each 0f when absent.
 */
package smk.smartkeeda.ui.testzone.model.tests

import com.google.gson.annotations.SerializedName

data class Graph(
    @SerializedName("TestName") var testName: String = "",
    @SerializedName("Accuracy") var accuracy: Float = 0f,
    @SerializedName("Percentile") var percentile: Float = 0f,
    @SerializedName("EasyQuestionSelection") var easyQuestionSelection: Float = 0f
)
