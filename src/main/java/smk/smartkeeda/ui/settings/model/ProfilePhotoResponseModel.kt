package smk.smartkeeda.ui.settings.model

import smk.smartkeeda.compose.util.StatusCode

/**
 * Every property has a default, giving a no-argument constructor; StatusCodeOld stays null unless
 * assigned.
 */
data class ProfilePhotoResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var ProfileImage: String = "",
    var StatusCodeOld: StatusCode? = null
)
