/*
 * An exam's test and question totals, an hours string, a note with its show flag, and the category
 * preferences, all filled by Gson.
 */
package smk.smartkeeda.ui.testzone.model.tests

import com.google.gson.annotations.SerializedName

/**
 * examPreferenceList and each entry in it may be null, so readers must check both the list and
 * every item.
 */
data class ExamInfo(
    @SerializedName("TotalTest") var totalTest: Int = 0,
    @SerializedName("TotalQuestion") var totalQuestion: Int = 0,
    @SerializedName("TotalHrs") var totalHrs: String = "",
    @SerializedName("ShowNoteMessage") var showNoteMessage: Boolean = false,
    @SerializedName("NoteMessage") var noteMessage: String = "",
    @SerializedName("HasOptionalCategory") var hasOptionalCategory: Boolean = false,
    @SerializedName("ExamPreferenceLabelText") var examPreferenceLabelText: String = "",
    @SerializedName("ExamPreferenceList") var examPreferenceList: MutableList<ExamPreference?>? = null
)
