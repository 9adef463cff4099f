/*
 * Starts a drill section by setting up its timer or skipping straight to completion, then
 * publishes the section as current with a success status. Time left for the passage and the
 * passage quiz is the selected time minus the time already spent. Delayed timers and events are
 * launched in viewModelScope.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import smk.smartkeeda.ui.Status

fun DrillViewModel.drillViewModelStartSection(session: DrillSection) = viewModelScope.run {
    when (session) {
        DrillSection.Passage -> {
            val p = uiState.value.currentTest.passage!!
            // For example, a selectedPRT of 60000 and a timeSpend of 45000 leave 15000 for the
            // timer, while zero or less completes the section at once.
            val remTime = p.selectedPRT - p.timeSpend
            if (remTime <= 0L) {
                onCompleteSection(session)
            } else {
                startQuizTimer(remainingTime = remTime)
            }
        }

        is DrillSection.PassageSelection, DrillSection.Vocab -> {}
        DrillSection.None -> {}

        DrillSection.VocabQuiz -> {
            val vq = uiState.value.currentTest.vocabQues
            // All vocab answered correctly: move on without publishing this section
            if (vq.all { it.isAnswerCorrect() }) {
                onCompleteSection(session)
                return@run
            } else {
                switchNewVocabQuestion()
            }
        }

        DrillSection.PassageQuiz -> {
            val p = uiState.value.currentTest.passage
            val spentTime = uiState.value.currentTest.passageQues.sumOf { it.spentTime }
            // Quiz time left is selectedQAT minus the summed spentTime of every passage question.
            // When none is left, the section is published before the timeout event is emitted.
            if (p!!.selectedQAT - spentTime <= 0L) {
                _uiState.update { it.copy(mainStatus = Status.Success, currentSection = session) }
                viewModelScope.launch { drillViewModelStartSectionTimeout() }
            } else {
                launch { drillViewModelStartSectionPassageTimer(p, spentTime) }
            }
        }

        DrillSection.PassageQuesList -> {
            launch { drillViewModelStartSectionQuizDelay() }
        }
    }
    _uiState.update { it.copy(mainStatus = Status.Success, currentSection = session) }
}
