package smk.smartkeeda.ui.quiz.model.chapters

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * chapterList is null, not empty, until it is set.
 */
data class AllChapterResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("ChapterList") var chapterList: List<Chapter>? = null,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,
)
