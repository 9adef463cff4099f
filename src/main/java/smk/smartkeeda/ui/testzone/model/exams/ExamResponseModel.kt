package smk.smartkeeda.ui.testzone.model.exams

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * data defaults to null rather than an empty list, so callers must handle both.
 */
data class ExamResponseModel(
    @SerializedName("Message") var message: String = "",
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Data") var data: List<Exam>? = null,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
