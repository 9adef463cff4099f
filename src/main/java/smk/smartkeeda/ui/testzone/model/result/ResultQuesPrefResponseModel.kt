package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Every field has a default; sectionList starts null, not empty.
 */
data class ResultQuesPrefResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("SectionList") var sectionList: List<QuesPrefSection>? = null,
    var isRetake: Boolean = false,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null

)
