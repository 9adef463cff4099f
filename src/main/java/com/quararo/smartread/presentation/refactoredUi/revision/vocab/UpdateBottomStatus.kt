/*
 * Copies the current question's status and a matching color into the bottom status only while it
 * is still null, so later calls keep the first value.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.vocab

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.quararo.smartread.utils.VocabQuesStatus

import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.correctColor

internal fun updateBottomStatus(
    status: MutableState<VocabQuesStatus?>,
    uiState: VocabRevisionUiState,
    color: MutableState<Color>
){
    if (status.value == null){
        // Throws if getQuestion() returns null.
        val currentStatus  = uiState.getQuestion()!!.currentStatus
        status.value = currentStatus
        // Any status other than Correct, null included, gets red.
        color.value = if (currentStatus == VocabQuesStatus.Correct) correctColor else colorThemeRed
    }

}
