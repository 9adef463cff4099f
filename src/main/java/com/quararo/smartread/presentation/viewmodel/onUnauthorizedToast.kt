/*
 * Shows a fixed toast through the view model's context, telling the user to relaunch.
 */
package com.quararo.smartread.presentation.viewmodel

import smk.smartkeeda.ui.util.toast

/**
 * @see MainViewModel.onUnauthorized
 */
internal suspend fun MainViewModel.onUnauthorizedToast() {
    context.toast(
        "Token Expired, Relaunch SmartRead"
    )
}
