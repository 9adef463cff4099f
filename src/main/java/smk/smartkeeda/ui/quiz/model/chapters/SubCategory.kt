package smk.smartkeeda.ui.quiz.model.chapters

import com.google.gson.annotations.SerializedName
/**
 * isShow starts false; chapterList stays null until it is assigned.
 */
data class SubCategory(
    @SerializedName("SubCatId") var subCatId: String = "",
    @SerializedName("ChapterList") var chapterList: List<Chapter>? = null,
    @SerializedName("SubCategoryName") var subCategoryName: String = "",
    var isShow: Boolean = false,
)
