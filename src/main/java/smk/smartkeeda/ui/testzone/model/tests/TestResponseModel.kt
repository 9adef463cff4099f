package smk.smartkeeda.ui.testzone.model.tests

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * data may be null or hold null entries; totalTestCompleted defaults to zero.
 */
data class TestResponseModel(
    @SerializedName("Message") var message: String = "",
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("ExamInfo") var examInfo: ExamInfo? = null,
    @SerializedName("Data") var data: List<Test>? = null,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,
    @SerializedName("TotalTestCompleted") var totalTestCompleted: Int = 0
)
