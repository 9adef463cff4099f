/*
 * Splash screen state: the current load status, plus whether the minimum display delay has passed.
 */
package com.quararo.speed_drills.presentation.ui.splash

import smk.smartkeeda.ui.Status

data class SplashUiState(
    var status: Status = Status.Idle,
    val isTimeUp: Boolean = false
)
