/*
 * Prepares a drill section before it is shown, then makes it the current section with a Success
 * main status.
 */
package com.quararo.smartread.presentation.ui.lite

import com.quararo.smartread.presentation.ui.drill.DrillSection
import kotlinx.coroutines.flow.update
import smk.smartkeeda.ui.Status

internal suspend fun LiteDrillViewModel.runStartSection(section: DrillSection) {
    when (section) {
        is DrillSection.Vocab -> {}
        is DrillSection.VocabQuiz -> {
            val shouldSkip = handleVocabQuizStart()
            // When the vocab quiz start handler asks to skip, the section is never made current
            // and the UI state is left as it was.
            if (shouldSkip) return
        }

        is DrillSection.PassageSelection -> {}
        is DrillSection.PassageQuiz -> {
            handlePassageQuizStart()
        }

        else -> {
            throw IllegalStateException("There shouldn't be any other section in Start Section SRLIte :: $section")
        }
    }

    _uiState.update { current ->
        current.copy(
            mainStatus = Status.Success,
            currentSection = section
        )
    }
}
