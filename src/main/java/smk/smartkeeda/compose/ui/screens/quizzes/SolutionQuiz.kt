package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.util.QuizSolutionInterface
import smk.smartkeeda.compose.viewmodel.QuizViewModel

@Composable
fun ColumnScope.ModalDrawerContent(
    model: QuizViewModel,
    drawerState: DrawerState,
    scope: CoroutineScope,
    horizontalPagerState: PagerState
) {
    // Keyed on the three objects it uses, so the same click lambda is reused across recompositions
    // until one of them changes.
    DrawerContent(model, drawerState, onItemClick = remember(scope, drawerState, horizontalPagerState) {
        {
            scope.launch {
                // Runs in the same coroutine before the scroll, so the page animation starts only
                // after the drawer has closed.
                drawerState.close()
                horizontalPagerState.animateScrollToPage(it)
            }
            // Makes the lambda return Unit instead of the Job from launch.
            Unit
        } })
}

@Composable
fun SolutionQuizBody(
    model: QuizViewModel,
    qsi: QuizSolutionInterface,
    horizontalPagerState: PagerState,
    drawerState: DrawerState,
    scope: CoroutineScope,
    uiState: SolutionQuizScreenUiState,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(model, qsi)
        TopBar2(model, qsi)
        ElevationLayout(top = true)
        QuestionLayout(this, horizontalPagerState, model, drawerState)
        ElevationLayout(top = false)
        NextPrev(remember(
            scope,
            uiState,
            horizontalPagerState
        ) {
            {
                scope.launch {
                    // The position is read when the click runs, not when the lambda was
                    // remembered. On the first page this does nothing.
                    if (uiState.currentQuestionPosition.value > 0)
                        horizontalPagerState.animateScrollToPage(
                            uiState.currentQuestionPosition.value - 1
                        )
                }
                Unit
            }
        }, remember(scope, uiState, horizontalPagerState) {
            {
                scope.launch {
                    // On the last page this does nothing. With an empty list the bound is -1, so
                    // it never scrolls.
                    if (uiState.currentQuestionPosition.value < uiState.questionDataList.size - 1)
                        horizontalPagerState.animateScrollToPage(
                            uiState.currentQuestionPosition.value + 1
                        )
                }
                Unit
            }
        })
    }
}

@Composable
fun SolutionQuizContent(
    model: QuizViewModel,
    qsi: QuizSolutionInterface,
    horizontalPagerState: PagerState,
    drawerState: DrawerState,
    scope: CoroutineScope,
    uiState: SolutionQuizScreenUiState,
) {
    // Forces left-to-right layout even under a right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        SolutionQuizBody(model, qsi, horizontalPagerState, drawerState, scope, uiState)
    }
}
