/*
 * Builds the quiz-attempt screen as one top-aligned column: two header rows fed from the UI state,
 * then the question pager framed by top and bottom elevation layouts, then a navigation row. The
 * pager state, view model and drawer state go only to the question layout. Previous and next page
 * changes run as coroutines in the held scope, while submit is handed straight to the actions.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.util.QuizInterface
import smk.smartkeeda.compose.viewmodel.QuizViewModel

class MainUiContent(
    private val uiState: AttempQuizScreenUiState,
    private val actions: QuizInterface,
    private val horizontalPagerState: PagerState,
    private val viewModel: QuizViewModel,
    private val drawerState: DrawerState,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        // Forcing Ltr here keeps every child in left-to-right order even when the surrounding
        // layout direction is right-to-left.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header rows read their values straight from the UI state and report user
                // input back through the same actions object.
                TopBar(uiState.isHindiSelected, uiState.agrs, actions)
                // second row with question position and time left
                TopBar2(
                    uiState.currentQuestionPosition, uiState.totalQuestions,
                    uiState.milliSecondsLeft, actions
                )
                ElevationLayout(isTop = true)
                // The pager state passed here is the same one the previous and next callbacks
                // move, so both stay on the same page.
                QuestionLayout(
                    horizontalPagerState,
                    viewModel,
                    drawerState
                )
                ElevationLayout(isTop = false)
                // The callbacks are, in order, previous, next and submit. Navigation runs in the
                // supplied scope rather than in the composition.
                NextPrev(uiState.isLast, {
                    scope.launch {
                        AttempQuizPreviousPage(uiState, horizontalPagerState).run()
                    }
                }, {
                    scope.launch {
                        AttempQuizNextPage(uiState, horizontalPagerState).run()
                    }
                }, {
                    actions.onSubmit()
                })
            }
        }
    }
}
