package smk.smartkeeda.compose.data.response.testzone

/**
 * TotalTest is the only nullable field, yet it defaults to 0; ExamPreferenceList starts as an
 * empty list.
 */
data class ExamInfo(
    var ExamPreferenceLabelText: String = "",
    var ExamPreferenceList: List<ExamPreference> = arrayListOf(),
    var ExtraOptionalInfo: String = "",
    var HasOptionalCategory: Boolean = false,
    var NoteMessage: String = "",
    var ShowNoteMessage: Boolean = false,
    var TotalHrs: Int = 0,
    var TotalQuestion: Int = 0,
    var TotalTest: Int? = 0
)
