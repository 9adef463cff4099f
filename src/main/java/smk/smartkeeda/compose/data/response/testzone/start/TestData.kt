/*
 * Holds a test's position, language, timing, mode and question count as read from JSON by Gson,
 * with each annotated key mapping a PascalCase JSON name onto a camelCase property, and a list of
 * Status entries alongside.
 */
package smk.smartkeeda.compose.data.response.testzone.start

import com.google.gson.annotations.SerializedName

import smk.smartkeeda.compose.data.network.resources.Status

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys absent
 * from the JSON keep these defaults; result has no annotation, so its JSON key is "result".
 */
data class TestData(
    @SerializedName("ExamId") var examId: Int = 0,
    @SerializedName("ExamName") var examName: String = "",
    @SerializedName("CurrentCategoryId") var currentCategoryId: Int = 0,
    @SerializedName("CurrentCategoryPosition") var currentCategoryPosition: Int = 0,
    @SerializedName("CurrentQuestionPositionInSection") var currentQuestionPositionInSection: Int = 0,
    @SerializedName("CurrentQuestionPositionInTest") var currentQuestionPositionInTest: Int = 0,
    @SerializedName("IsHindiAvailable") var isHindiAvailable: Boolean = false,
    @SerializedName("SelectedLangauge") var selectedLangauge: String = "",
    @SerializedName("IsSectionWise") var isSectionWise: Boolean = false,
    @SerializedName("TotalTime") var totalTime: String = "",
    @SerializedName("TotalTimeInMinutes") var totalTimeinMinutes: Int = 0,
    @SerializedName("TimeTaken") var timeTaken: String = "",
    @SerializedName("RemainingTime") var remainingTime: String = "",
    @SerializedName("SortMode") var sortMode: String = "",
    @SerializedName("TestMode") var testMode: String = "",
    @SerializedName("TotalQuestions") var totalQuestions: Int = 0,
    @SerializedName("IsReshuffle") var isReshuffle: Boolean = false,
    val result: List<Status> = mutableListOf(Status())
)
