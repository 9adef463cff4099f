package smk.smartkeeda.compose.data.response.home.search

/**
 * When not supplied, the identifiers default to empty strings rather than null.
 */
data class QuizData(
    var CatId: String = "",
    var ChapterId: String = "",
    var ChapterName: String = "",
    var SubCatId: String = "",
    var Type: String = ""
)
