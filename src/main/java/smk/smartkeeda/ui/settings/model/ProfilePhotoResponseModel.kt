package smk.smartkeeda.ui.settings.model

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Every property has a default, giving a no-argument constructor; statusCodeOld stays null unless
 * assigned.
 */
data class ProfilePhotoResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("ProfileImage") var profileImage: String = "",
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
