package smk.smartkeeda.compose.data.response.home

/**
 * All four flags default to false and ObjectId to an empty string.
 */
data class CheckLoginStatus(
    var IsBookACall: Boolean = false,
    var IsLogout: Boolean = false,
    var IsBuyPlan: Boolean = false,
    var IsMobileVerify: Boolean = false,
    var ObjectId: String = ""
)
