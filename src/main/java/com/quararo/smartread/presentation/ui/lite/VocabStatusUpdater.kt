/*
 * Captures the current vocab question's status once and picks its colour: Correct gets
 * correctColor, and any other status gets the theme red.
 */
package com.quararo.smartread.presentation.ui.lite

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.quararo.smartread.utils.VocabQuesStatus
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.correctColor

class VocabStatusUpdater(
    private val status: MutableState<VocabQuesStatus?>,
    private val uiState: LiteDrillQuizUiState,
    private val color: MutableState<Color>
) {
    fun update() {
        // Once status is non-null, later calls keep the first result even if the question's status
        // changes.
        if (status.value != null) {
            return
        }
        val currentStatus = uiState.getVocabQues().currentStatus
        status.value = currentStatus
        color.value = if (currentStatus == VocabQuesStatus.Correct) {
            correctColor
        } else colorThemeRed
    }
}
