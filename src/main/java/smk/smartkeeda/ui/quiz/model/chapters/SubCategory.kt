package smk.smartkeeda.ui.quiz.model.chapters

/**
 * isShow starts false; ChapterList stays null until it is assigned.
 */
data class SubCategory(
    var SubCatId: String = "",
    var ChapterList: List<Chapter>? = null,
    var SubCategoryName: String = "",
    var isShow: Boolean = false,
)
