/*
 * Moves the lite drill on from a finished section to the next one. Vocab leads to VocabQuiz,
 * VocabQuiz leads to PassageSelection or a submit, PassageSelection leads to PassageQuiz, and
 * PassageQuiz leads to a submit.
 */
package com.quararo.smartread.presentation.ui.lite

import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.utils.TestStatus

internal suspend fun LiteDrillViewModel.onCompleteSection(currentSection: DrillSection) {
    when (currentSection) {
        is DrillSection.Vocab -> {
            startSection(DrillSection.VocabQuiz)
        }

        is DrillSection.VocabQuiz -> {
            // On a reattempt the drill returns home straight after the vocab quiz without
            // submitting, whether or not passages exist.
            if (!uiState.value.isReattempt) {
                if (uiState.value.isPassageAvailable()) {
                    startSection(DrillSection.PassageSelection())
                } else {
                    submitDrill(testStatus = TestStatus.SUBMIT)
                }
            } else {
                _oneOffEvent.emit(DrillMainOneOffEvent.NavigateToHome)
            }
        }

        is DrillSection.PassageSelection -> {
            // The quiz time picked on the selection step is stored before startSection runs, so it
            // is already set when the passage quiz begins.
            passageQuizSelTime = currentSection.selectedQAT

            startSection(DrillSection.PassageQuiz)
        }

        is DrillSection.PassageQuiz -> {
            submitDrill(testStatus = TestStatus.SUBMIT)
        }

        else -> {
            // Any other section arriving here is treated as a programming error, and the exception
            // propagates to the caller.
            throw IllegalStateException("There shouldn't be any other section in Complete Section SRLIte :: $currentSection")
        }
    }
}
