/*
 * Shows a toast asking the user to relaunch the app once the token has expired.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.ui.util.toast

fun MainViewModel.showTokenExpiredToast() {
    context.toast("Token Expired, Please relaunch application")
}
