/*
 * Builds the quiz drawer body by giving DrawerContent a callback that takes a question index and
 * launches a coroutine in the given scope, which closes the drawer and then jumps the pager to
 * that page without animation.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.viewmodel.QuizViewModel

internal class AttempQuizModalDrawerContent(
    private val viewModel: QuizViewModel,
    private val drawerState: DrawerState,
    private val scope: CoroutineScope,
    private val horizontalPagerState: PagerState,
) {
    val content: @Composable ColumnScope.() -> Unit = {
        val onQuestionSelected: (Int) -> Unit = remember(scope, drawerState, horizontalPagerState) {
            { page: Int ->
                // Close the drawer first, then jump to the chosen question
                scope.launch {
                    drawerState.close()
                    // close suspends until the drawer has finished closing, so the page jump
                    // starts only after that.
                    horizontalPagerState.scrollToPage(page)
                }
            }
        }
        DrawerContent(viewModel, drawerState, onQuestionSelected)
    }
}
