package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * With no arguments, Status and isActiveCompareWith are false and both time fields are null.
 */
data class ResultTimeResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("TimeAllocationData") var timeAllocationData: TimeAllocationData? = null,
    @SerializedName("TimeSpantData") var timeSpantData: List<TimeSpentData>? = null,
    var isRetake: Boolean = false,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,
    @SerializedName("IsActiveCompareWith") var isActiveCompareWith: Boolean = false,
    @SerializedName("CompareWith") var compareWith: String = ""

)
