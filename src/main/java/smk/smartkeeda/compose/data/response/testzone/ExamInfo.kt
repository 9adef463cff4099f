/*
 * Gson maps exam details onto this model, including a nested list of ExamPreference entries read
 * from ExamPreferenceList. When that key is absent, the list defaults to an empty ArrayList.
 */
package smk.smartkeeda.compose.data.response.testzone

import com.google.gson.annotations.SerializedName

/**
 * TotalTest is the only nullable field, so callers must handle null there, while a missing key
 * still yields 0.
 */
data class ExamInfo(
    @SerializedName("ExamPreferenceLabelText") var examPreferenceLabelText: String = "",
    @SerializedName("ExamPreferenceList") var examPreferenceList: List<ExamPreference> = arrayListOf(),
    @SerializedName("ExtraOptionalInfo") var extraOptionalInfo: String = "",
    @SerializedName("HasOptionalCategory") var hasOptionalCategory: Boolean = false,
    @SerializedName("NoteMessage") var noteMessage: String = "",
    @SerializedName("ShowNoteMessage") var showNoteMessage: Boolean = false,
    @SerializedName("TotalHrs") var totalHrs: Int = 0,
    @SerializedName("TotalQuestion") var totalQuestion: Int = 0,
    @SerializedName("TotalTest") var totalTest: Int? = 0
)
