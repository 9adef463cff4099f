/*
 * Shows a toast saying the token expired and asking the user to relaunch.
 */
package com.quararo.speed_drills.presentation.viewModel

import smk.smartkeeda.ui.util.toast

internal fun HomeViewModel.notifyTokenExpired() {
    applicationContext.toast("Token Expired, Please relaunch SpeedDrill")

}
