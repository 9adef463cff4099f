/*
 * Holds one bookmarked question parsed by Gson. isSelected has no serialized name, so it maps by
 * its field name and defaults to false.
 */
package smk.smartkeeda.ui.bookmark.model

import com.google.gson.annotations.SerializedName

data class BookMarksQuestion(
    @SerializedName("QuestionId") var questionId: Int = 0,
    @SerializedName("TestId") var testId: String = "",
    @SerializedName("ChapterName") var chapterName: String = "",
    @SerializedName("Question") var question: String = "",
    var isSelected: Boolean = false
)
