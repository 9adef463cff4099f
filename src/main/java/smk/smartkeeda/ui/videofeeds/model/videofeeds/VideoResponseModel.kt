package smk.smartkeeda.ui.videofeeds.model.videofeeds

import smk.smartkeeda.compose.util.StatusCode

/**
 * Data is required and non-null; Message and Status default to empty and false.
 */
data class VideoResponseModel(
    var Data: List<Video>,
    var Message: String = "",
    var Status: Boolean = false,
    var StatusCodeOld: StatusCode? = null
)
