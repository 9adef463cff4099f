/*
 * Turns a login-status response into callbacks, with logout taking precedence over every other
 * outcome. The top-level function reports only mobile verification. The handler class reports the
 * plan and call flags, saves objectId under NEW_USER_ID, then calls the view model's
 * fetchSRUserId.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.home.CheckLoginStatus
import smk.smartkeeda.datastore.PreferenceKeys

internal suspend fun handleCheckLoginStatus(
    status: CheckLoginStatus,
    isLogOut: suspend () -> Unit,
    isVerifiedMobileNo: (Boolean) -> Unit
) {
    // When isLogout is true, the mobile-verification flag is never reported.
    if (status.isLogout) isLogOut()
    else isVerifiedMobileNo(status.isMobileVerify)
}

class CheckLoginStatusHandler(
    private val viewModel: HomeViewModel,
    private val isLogOut: suspend () -> Unit,
    private val isDone: (Boolean, Boolean) -> Unit
) {

    suspend operator fun invoke(status: CheckLoginStatus) {
        if (status.isLogout) {
            isLogOut()
        } else {
            // The buy-plan flag is passed first and the book-a-call flag second, so callers must
            // keep that order.
            isDone(status.isBuyPlan, status.isBookACall)
            viewModel.preferenceManager.setData(PreferenceKeys.NEW_USER_ID, status.objectId)
            viewModel.fetchSRUserId()
        }
    }
}
