/*
 * Records a question's status once and sets the matching feedback color, leaving both alone on
 * later calls.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.quararo.smartread.utils.VocabQuesStatus

import smk.smartkeeda.ui.theme.ColorThemeRed
import smk.smartkeeda.ui.theme.CorrectColor

fun updateVocabStatus(
    updateStatus: MutableState<VocabQuesStatus?>,
    uiState: DrillUiState,
    color: MutableState<Color>
) {
    // Only a null status gets filled in, so the first recorded result stays even if uiState later
    // reports another status.
    when (updateStatus.value) {
        null -> {
            val currentStatus = uiState.getVocabQues().currentStatus
            // Only Correct maps to CorrectColor, and every other status shows red.
            updateStatus.value = currentStatus
            color.value =
                if (currentStatus == VocabQuesStatus.Correct) CorrectColor else
                    ColorThemeRed
        }

        else -> {

        }
    }
}
