package smk.smartkeeda.ui.videofeeds.model.videofeeds

import smk.smartkeeda.compose.util.StatusCode

/**
 * Every field has a default, so an empty instance can be built. A null Data is kept apart from an
 * empty list.
 */
data class HomeVideoResponseModel(
    var Data: List<VideoFeedsCategory>? = null,
    var Message: String = "",
    var Status: Boolean = false,
    var StatusCodeOld: StatusCode? = null
)
