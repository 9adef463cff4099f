package smk.smartkeeda.compose.data.response.quizzes

import com.google.gson.annotations.SerializedName

/**
 * A chapter of a quiz sub-category; also the exams route argument (as JSON). testId, when set,
 * names the quiz to bring forward in the chapter's quiz list.
 */
data class ChapterModel(
    @SerializedName("ChapterId") var chapterId: String = "",
    @SerializedName("ChapterName") var chapterName: String = "",
    @SerializedName("TestId") var testId: String = "",
)
