/*
 * Passes only the mobile-verification flag from a profile login model to the success callback.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.auth.LoginModel

internal suspend fun handleProfileSuccess(model: LoginModel, onSuccess: (Boolean) -> Unit) {
    onSuccess(model.isMobileVerify)
}
