/*
 * Holds a user's details with the OtpType they go with; every field has a default, and the type
 * starts as REGISTRATION.
 */
package smk.smartkeeda.compose.data.response.auth

import smk.smartkeeda.compose.util.OtpType

data class userDetailsModel (
    var name: String = "",
    var email: String = "",
    var mobile: String = "",
    var password: String = "",
    var confirmPassword: String = "",
    var type: OtpType = OtpType.REGISTRATION,
    var isto : Int =0
    )
