package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DrawerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.Triple
import smk.smartkeeda.compose.util.QuizSolutionInterface
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.viewmodel.QuizViewModel

/**
 * Draws one numbered palette chip; index is shown exactly as passed, so callers supply the
 * displayed number.
 */
@Composable
private fun QuestionChip(
    index: Int,
    isAnswered: Boolean,
    colorsCombi: Triple<Color, Color, Color>,
    onPageChange: () -> Unit
) {
    // Answered questions get a rounded box (10 percent corners), the rest a circle
    val boxShape = if (isAnswered) RoundedCornerShape(10) else CircleShape
    // With 4 dp padding on each side, the number has 27 dp of the 35 dp box.
    val boxSize = 35.dp
    // The Triple order is fixed: first is the background, second the border colour, third the text
    // colour.
    val boxBackground = colorsCombi.first
    val boxBorderColor = colorsCombi.second
    val fontColor = colorsCombi.third

    Box(
        modifier = Modifier
            .clickableSingle(disableRipple = true, onClick = { onPageChange() })
            .size(boxSize)
            .background(boxBackground, boxShape)
            .border(1.dp, boxBorderColor, boxShape)
            .padding(4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxSize followed by wrapContentSize centres the number inside the padded box,
        // whatever the Box's TopStart alignment.
        Text(
            text = "$index",
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center),
            color = fontColor,
            style = MaterialTheme.typography.body2
        )
    }
}
@Composable
private fun MainUi(
    viewModel: QuizViewModel,
    horizontalPagerState: PagerState,
    drawerState: DrawerState,
    actions: QuizSolutionInterface
) {
    val uiState = viewModel.solutionQuizScreenUiState
    // One scope is shared by the palette and the content so both can animate the same pager and
    // drawer.
    val scope = rememberCoroutineScope()

    // Flipping to right-to-left makes ModalDrawer open from the right edge; the content is
    // switched back to left-to-right below, so only the drawer side changes.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ModalDrawer(
            modifier = Modifier.fillMaxWidth(),
            drawerState = drawerState,
            drawerShape = RectangleShape,
            drawerContent = {
                QuestionNumberPalette(
                    questionsCount = viewModel.solutionQuizScreenUiState.questionsCount,
                    horizontalPagerState = horizontalPagerState,
                    drawerState = drawerState,
                    coroutineScope = scope,
                    visitedPages = viewModel.visitedQuestionsIndices,
                    unAttemptedQuestions = viewModel.wrongAnswer
                )
            },
            content = {
                // The screen content itself is laid out left to right again
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    SolutionQuizContent(
                        viewModel = viewModel,
                        uiState = uiState,
                        horizontalPagerState = horizontalPagerState,
                        drawerState = drawerState,
                        coroutineScope = scope,
                        actions = actions
                    )
                }
            })

    }
}
