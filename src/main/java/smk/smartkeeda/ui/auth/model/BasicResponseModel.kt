package smk.smartkeeda.ui.auth.model

import com.google.errorprone.annotations.Keep
import smk.smartkeeda.compose.util.StatusCode

/**
 * All fields have defaults, so Status stays false unless set.
 */
@Keep
data class BasicResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var StatusCodeOld: StatusCode? = null
)
