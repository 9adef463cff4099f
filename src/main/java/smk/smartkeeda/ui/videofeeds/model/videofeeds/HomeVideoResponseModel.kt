package smk.smartkeeda.ui.videofeeds.model.videofeeds

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Every field has a default, so an empty instance can be built. A null data is kept apart from an
 * empty list.
 */
data class HomeVideoResponseModel(
    @SerializedName("Data") var data: List<VideoFeedsCategory>? = null,
    @SerializedName("Message") var message: String = "",
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
