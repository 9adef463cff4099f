package smk.smartkeeda.ui.quiz.model.chapters

/**
 * Both ids and names are kept as strings and default to empty.
 */
data class Chapter(
    var ChapterId: String = "",
    var ChapterName: String = "",
)
