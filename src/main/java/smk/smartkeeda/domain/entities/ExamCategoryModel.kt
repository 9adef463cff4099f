/*
 * Mutable counterpart of ExamCategory without JSON key annotations; totalTest is a String, and
 * iconBackColor defaults to a hex colour.
 */
package smk.smartkeeda.domain.entities

data class ExamCategoryModel(
    var examCatId: Int = 0,
    var examCategory: String = "",
    var imageIcon: String ="",
    var iconBackColor: String = "#222222",
    var totalTest: String  = "",
    var isShowCatURL: Boolean = false,
    var catURL: String = ""
)
