/*
 * Holds an exam and test selection; both IDs default to -1, and isMockDrill maps by property name.
 */
package smk.smartkeeda.compose.data.response.testzone

import com.google.gson.annotations.SerializedName

data class ExamTestZoneModel(
    @SerializedName("ExamID") var examId: Int = -1,
    @SerializedName("ExamName") var examName: String = "",
    @SerializedName("TestId") var testId: Int = -1,
    var isMockDrill: Boolean = false
)
