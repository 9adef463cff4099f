package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.home.CheckLoginStatus

/**
 * Exactly one callback runs; logout takes precedence over mobile verification.
 */
internal suspend fun handleCheckLoginStatus(
    status: CheckLoginStatus,
    isLogOut: suspend () -> Unit,
    isVerifiedMobileNo: (Boolean) -> Unit
) {
    // When isLogout is true, isVerifiedMobileNo is never called.
    if (status.isLogout) isLogOut()
    else isVerifiedMobileNo(status.isMobileVerify)
}
