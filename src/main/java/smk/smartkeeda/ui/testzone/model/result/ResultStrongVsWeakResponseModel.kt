package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Status defaults to false and sectionList to null until values are assigned.
 */
data class ResultStrongVsWeakResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("SectionList") var sectionList: List<StrongVsWeakSection>? = null,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
