/*
 * Decides what follows when a drill section finishes. Each finished section either starts another
 * section through startSection, moves to the next test, submits the drill or emits a navigation
 * event. Progress is read from and written to the shared uiState: the current test index, the
 * tests map and the reattempt, passage and format flags.
 */
package com.quararo.smartread.presentation.ui.drill

import com.quararo.smartread.utils.TestStatus

import kotlinx.coroutines.flow.update

suspend fun DrillViewModel.drillViewModelOnCompleteSection(sec: DrillSection) {
    when (sec) {
        DrillSection.VocabQuiz -> {
            // A reattempt ends after the vocab quiz by going home, without submitting.
            if (uiState.value.isReattempt) {
                _oneOffEvent.emit(DrillMainOneOffEvent.NavigateToHome)
            } else if (uiState.value.isPassageAvailable) {
                startSection(DrillSection.PassageSelection())
            } else {
                submitDrill(testStatus = TestStatus.SUBMIT)
            }
        }

        DrillSection.Passage -> {
            pauseDrill()
            startSection(DrillSection.PassageQuiz)
        }

        DrillSection.PassageQuiz -> {
            val currentTestIndex = uiState.value.currentTestIndex
            // Tests remain while the index is below the last index. For example, with 3 tests,
            // finishing index 1 moves to index 2 in the Vocab section, while finishing index 2
            // submits.
            if (currentTestIndex < uiState.value.tests.size - 1) {
                _uiState.update {
                    it.copy(
                        currentSection = DrillSection.Vocab,
                        currentTestIndex = currentTestIndex + 1,
                    )
                }
            } else submitDrill(testStatus = TestStatus.SUBMIT)
        }

        DrillSection.Vocab -> {
            startSection(DrillSection.VocabQuiz)
        }

        is DrillSection.PassageSelection -> {
            val map = uiState.value.tests.toMutableMap()
            val passageAttempted = map[uiState.value.currentTestIndex]?.passage?.copy(
                selectedPRT = sec.selectedPRT,
                selectedQAT = sec.selectedQAT,
            )
            // The !! requires the current index to exist in the map. The stored passage carries
            // the times chosen in the selection.
            map[uiState.value.currentTestIndex] = map[uiState.value.currentTestIndex]!!.copy(
                passage = passageAttempted,
            )
            _uiState.update { it.copy(tests = map) }
            if (uiState.value.isNewFormat) startSection(DrillSection.PassageQuesList)
            else startSection(DrillSection.Passage)
        }

        DrillSection.PassageQuesList -> {
            pauseDrill()
            startSection(DrillSection.Passage)
        }

        DrillSection.None -> throw NotImplementedError()
    }
}
