package smk.smartkeeda.ui.videofeeds.model.videofeeds

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Unlike the video response, data may be null here.
 */
data class VideoSubCateoryResponseModel(
            @SerializedName("Data") var data: List<VideoSubCateory>? = null,
            @SerializedName("Message") var message: String = "",
            @SerializedName("Status") var status: Boolean = false,
            @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
                )
