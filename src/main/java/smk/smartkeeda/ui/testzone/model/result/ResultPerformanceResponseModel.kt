package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Every field has a default, so sectionList and statusCodeOld start null.
 */
data class ResultPerformanceResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("SectionList") var sectionList: List<PerformanceSection>? = null,

    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,
)
