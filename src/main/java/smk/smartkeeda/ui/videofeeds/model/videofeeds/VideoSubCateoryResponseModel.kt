package smk.smartkeeda.ui.videofeeds.model.videofeeds

import smk.smartkeeda.compose.util.StatusCode

/**
 * Unlike the video response, Data may be null here.
 */
data class VideoSubCateoryResponseModel(
            var Data: List<VideoSubCateory>? = null,
            var Message: String = "",
            var Status: Boolean = false,
            var StatusCodeOld: StatusCode? = null
                )
