/*
 * Carries the exam-level details of a solution response, with each field bound to its JSON key
 * through Gson's SerializedName.
 */
package smk.smartkeeda.ui.testzone.model.solution

import com.google.gson.annotations.SerializedName
/**
 * Every field has a default, so TestVSResponseModel can build an empty one for its testData.
 */
data class VSTestData(
    @SerializedName("ExamId") var examId: Int = 0,
    @SerializedName("ExamName") var examName: String = "",
    @SerializedName("IsHindiAvailable") var isHindiAvailable: Boolean = false,
    @SerializedName("SelectedLangauge") var selectedLangauge: String = "",
    @SerializedName("TotalTime") var totalTime: String = "",
    @SerializedName("TotalTimeInMinutes") var totalTimeInMinutes: Int = 0,
    @SerializedName("TimeTaken") var timeTaken: String = "",
)
