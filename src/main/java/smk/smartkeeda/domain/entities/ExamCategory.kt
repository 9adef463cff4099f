package smk.smartkeeda.domain.entities

/**
 * Same fields and defaults as ExamCategoryModel, but with capitalised property names.
 */
data class ExamCategory(
    var ExamCatId: Int = 0,
    var ExamCategory: String = "",
    var ImageIcon: String ="",
    var IconBackColor: String = "#222222",
    var TotalTest: String  = "",
    var IsShowCatURL: Boolean = false,
    var CatURL: String = ""
)
