/*
 * Gson model of one chapter, mapping ChapterId and ChapterName to its fields.
 */
package smk.smartkeeda.ui.quiz.model.chapters

import com.google.gson.annotations.SerializedName
data class Chapter(
    @SerializedName("ChapterId") var chapterId: String = "",
    @SerializedName("ChapterName") var chapterName: String = "",
)
