/*
 * Renders one page of the quiz pager by passing that page's question, the quiz type and the
 * language flag from the UI state into QuizQuesMainComponent. The expand-id and drag state holders
 * are shared with the caller, and option clicks go to the event callback as OnOptionSelected.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.quararo.speed_drills.presentation.ui.drills.QuizEvent

class QuizPagerContent(
    private val uiState: IQuizUiState<*>,
    private val pagerState: PagerState,
    private val autoSummaryExpandId: MutableState<String?>,
    private val onDrag: MutableState<Boolean>,
    private val event: (QuizEvent) -> Unit
) {
    @Composable
    fun PagerScope.Content(page: Int) {
        // Only the page equal to pagerState.currentPage gets shouldExpandDirection true; with
        // currentPage 2, page 3 is passed false.
        QuizQuesMainComponent(
            modifier = Modifier.fillMaxSize(),
            quizType = uiState.getQuizUiType(),
            isEngLang = uiState.isEngLang,
            shouldExpandDirection = page == pagerState.currentPage,
            autoSummaryExpandId = autoSummaryExpandId,
            question = uiState.getQuestionDetails(page),
            onDrag = onDrag,
            onOptionClick = { event(QuizEvent.OnOptionSelected(it)) }
        )
    }
}
