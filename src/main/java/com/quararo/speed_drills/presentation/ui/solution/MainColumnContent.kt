/*
 * Builds the main solution column, with a top bar above a content area that fills the remaining
 * height. One pager state is shared by both: the top bar reads its current page for the label and
 * counter, and the mid content gets it alongside the sheet and drawer states.
 */
package com.quararo.speed_drills.presentation.ui.solution

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@ExperimentalMaterialApi
class MainColumnContent(
    private val thisColumn: ColumnScope,
    private val uiState: SolutionUiState,
    private val pagerState : PagerState,
    private val raiseDoubtSheet: MutableState<Boolean>,
    private val event: (SolutionUiEvent) -> Unit,
    private val sheetState: ModalBottomSheetState,
    private val drawerState: DrawerState
) : @Composable () -> Unit {
     @Composable
    override fun invoke() = with(thisColumn) {
        // weight(1f) is resolved against the outer ColumnScope captured in the constructor, so
        // this must be invoked inside that column's content.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The chapter title and index follow pagerState.currentPage, while the Hindi flag
            // calls getQuestionDetails() without an index and so relies on its default argument.
            TopBar(
                isDoubtSheetOpen = raiseDoubtSheet,
                labelOfQuiz = uiState.getQuestionDetails(pagerState.currentPage).chapter.title,
                quizType = uiState.quizType,
                totalQuestions = uiState.solutionList.size,
                currentIndex = pagerState.currentPage,
                shouldShowSkipForHindi = uiState.getQuestionDetails().isAvailableInHindi(),
                onEvent = event
            )
            // The inner weight(1f) gives this all height left after the top bar.
            MidContent(
                modifier = Modifier.weight(1f),
                uiState = uiState,
                bottomSheetState = sheetState,
                pageState = pagerState,
                drawerState = drawerState
            )
        }
    }
}
