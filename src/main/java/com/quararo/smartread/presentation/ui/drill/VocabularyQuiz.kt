package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.ui.component.EquationsView
import smk.smartkeeda.ui.theme.topBarHeight

@Composable
fun VocabularyQuizScreen(
    uiState: DrillUiState,
    event: Flow<DrillMainOneOffEvent>,
    onEvent: (DrillEvent) -> Unit
) {
    val answered = uiState.getVocabQues().isQuestionAnswered()
    // Measured height of the bottom content; reset whenever the answered state changes.
    val bottomHeight =
        remember(answered) { derivedStateOf { mutableIntStateOf(0) } }


    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        TopBar(uiState = uiState, onEvent = onEvent)
        // Top padding clears two top-bar heights plus 16.dp; with a 56.dp bar that is 128.dp.
        MidContent(
            uiState = uiState,
            modifier = Modifier.padding(top = topBarHeight + topBarHeight + 16.dp),
            event = event,
            state = bottomHeight.value,
            onEvent = onEvent
        )
        // Box draws later children on top, so BottomContent overlaps MidContent, which receives
        // its height through state.
        BottomContent(
            uiState = uiState,
            onEvent = onEvent,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onSizeChanged {
                    // The reported size is in pixels and passes through EquationsView.toDp before
                    // MidContent reads it.
                    bottomHeight.value.intValue = EquationsView.toDp(it.height)
                }
        )
    }
}
