/*
 * Splash screen state: a status value and whether the time is up.
 */
package com.quararo.smartread.presentation.refactoredUi.splash

import smk.smartkeeda.ui.Status

data class SplashUiState(
    var status: Status = Status.Idle,
    val isTimeUp: Boolean = false,
)
