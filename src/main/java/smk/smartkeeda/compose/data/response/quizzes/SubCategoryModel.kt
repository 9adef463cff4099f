package smk.smartkeeda.compose.data.response.quizzes

import com.google.gson.annotations.SerializedName

/**
 * A sub-category with its chapters, as served by api/quiz/getchapterlist/{CatId}.
 */
data class SubCategoryModel(
    @SerializedName("SubCatId") var subCatId: String = "",
    @SerializedName("SubCategoryName") var subCategoryName: String = "",
    @SerializedName("ChapterList") var chapterList: List<ChapterModel> = listOf(),
)
