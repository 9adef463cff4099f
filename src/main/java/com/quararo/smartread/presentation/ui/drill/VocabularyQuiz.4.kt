package com.quararo.smartread.presentation.ui.drill

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlin.Pair

@Composable
private fun QuesAndSolutionLayout(
    pair: Pair<Int, String>,
    uiState: DrillUiState,
    showSolution: Boolean,
    bottomContentHeight: MutableState<Int>,
    onEvent: (DrillEvent) -> Unit
) {
    val ques = uiState.getVocabQues(pair.second)
    val vocab = remember { uiState.currentTest.vocab }
    var status by remember { mutableStateOf(uiState.getVocabQues(pair.second).currentStatus) }
    // Remembered once, so this and vocab keep their first-composition values even if uiState
    // changes; when no entry matches, the solution side renders nothing.
    val vocabQues = remember { vocab.firstOrNull { it.id == ques.masterId } }
    // Keyed on the answered flag, so status refreshes only when the question becomes answered, not
    // on every recomposition.
    LaunchedEffect(ques.isQuestionAnswered()) {
        if (ques.isQuestionAnswered()) {
            status = uiState.getVocabQues().currentStatus
        }
    }
    // Bottom padding of the solution follows the measured height of the bottom content, ignoring zero.
    val vocabPadding = remember { mutableIntStateOf(0) }
    LaunchedEffect(bottomContentHeight.value) {
        if (vocabPadding.intValue != bottomContentHeight.value && bottomContentHeight.value != 0) {
            vocabPadding.intValue = bottomContentHeight.value
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        Crossfade(targetState = showSolution, label = "") {
            // Branch on the lambda value, not showSolution, so each side keeps its own content
            // while the fade runs.
            if (it) {
                if (vocabQues != null) {
                    VocabLayout(
                        Modifier.padding(bottom = vocabPadding.intValue.dp),
                        vocabQues,
                        true,
                        ques.explanation,
                        uiState.isMockDrill,
                        uiState.isEnglishLanguage
                    )
                }
            } else {
                // The question side never reveals the answer; a selection only goes out as an
                // event.
                QuesLayout(
                    question = ques,
                    isEnglishLanguage = uiState.isEnglishLanguage,
                    showAnswer = false,
                    onOptionSelected = { option -> onEvent(DrillEvent.VocabAnswerSelected(option)) }
                )
            }
        }
    }
}
