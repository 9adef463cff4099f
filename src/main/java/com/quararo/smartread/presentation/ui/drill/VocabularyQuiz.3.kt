package com.quararo.smartread.presentation.ui.drill

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.ui.component.ObserveAsEvents

@Composable
private fun MidContent(
    modifier: Modifier = Modifier,
    uiState: DrillUiState,
    bottomContentHeight: MutableState<Int>,
    event: Flow<DrillMainOneOffEvent>,
    onEvent: (DrillEvent) -> Unit


) {

    Column(
        modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val currentPair = uiState.vocabCurrentQuesId


        // Content is keyed on both parts of the pair, so a change in either one swaps the page.
        // The new page slides in from the right while the old one leaves to the left, both over
        // 600 ms.
        AnimatedContent(
            targetState = currentPair,
            transitionSpec = {
                slideInHorizontally(tween(600)) { it } togetherWith slideOutHorizontally(
                    tween(
                        600
                    )
                ) { -it }
            },
            modifier = Modifier.weight(1f), label = "", contentKey = { "${it.second}${it.first}" }) {


            // Remembered inside the animated content, so each question key gets its own flag and a
            // new question always starts with its solution hidden.
            val showSolution = remember { mutableStateOf(false) }

            // Each solution event toggles the solution of the shown question
            ObserveAsEvents(event) {

                when (it) {
                    is DrillMainOneOffEvent.ShowVocabSolutionOf -> {
                        showSolution.value = !showSolution.value
                    }

                    else -> {}
                }
            }



            QuesAndSolutionLayout(it, uiState, showSolution.value, bottomContentHeight, onEvent)


        }


    }


}
