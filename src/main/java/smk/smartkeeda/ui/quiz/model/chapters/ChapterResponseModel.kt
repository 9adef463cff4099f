package smk.smartkeeda.ui.quiz.model.chapters

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * data holds sub-categories; it is null until set, not an empty list.
 */
data class ChapterResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("Data") var data: List<SubCategory>? = null,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,
)
