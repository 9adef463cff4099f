/*
 * Describes one quiz search hit, found by category, subcategory and chapter ids, parsed by Gson.
 */
package smk.smartkeeda.compose.data.response.home.search

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to an empty string.
 */
data class QuizData(
    @SerializedName("CatId") var catId: String = "",
    @SerializedName("ChapterId") var chapterId: String = "",
    @SerializedName("ChapterName") var chapterName: String = "",
    @SerializedName("SubCatId") var subCatId: String = "",
    @SerializedName("Type") var type: String = ""
)
