package smk.smartkeeda.ui.testzone.model.main

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.domain.entities.ExamCategory

/**
 * Status defaults to false and data to null until values are set.
 */
data class TestCategoryResponseModel(
    @SerializedName("Message") var message: String = "",
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Data") var data: List<ExamCategory>? = null,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
