/*
 * Events delivered once; PlayAgain names the new attempt and its language.
 */
package com.quararo.speed_drills.presentation.ui.result

sealed class ResultUiOneOffEvent {
    data class PlayAgain(val udsr: String, val isEngLang: Boolean) : ResultUiOneOffEvent()
}
