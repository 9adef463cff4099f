package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.viewmodel.QuizViewModel
import smk.smartkeeda.ui.theme.colorThemeRed

// Question pager of the quiz screen: a horizontal pager of questions whose
// horizontal scrolling is locked while dragging, plus the floating action button.
@Composable
private fun ColumnScope.QuestionLayout(
    state: PagerState, model: QuizViewModel, drawerState: DrawerState
) {
    val scope = rememberCoroutineScope()
    val uiState = model.attempQuizScreenUiState
    val pageOffset = remember { mutableStateOf(0f) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f), contentAlignment = Alignment.TopStart
    ) {
        val noOpConnection = remember { object : NestedScrollConnection {} }
        // Consumes the horizontal part of every pre-scroll so the pager cannot move
        val lockPagerConnection = remember {
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    // Reports the vertical component as consumed and leaves the horizontal
                    // component unconsumed.
                    return available.copy(x = 0f)
                }
            }
        }
        // The connection is swapped whenever isDrag changes. Both candidates are remembered, so
        // recomposition hands nestedScroll the same instances.
        val modifier = Modifier
            .fillMaxSize()
            .nestedScroll(
                if (uiState.isDrag.value) lockPagerConnection else noOpConnection
            )

        // While isDrag is true, user swiping is also turned off, so the page changes only
        // programmatically.
        HorizontalPager(
            state = state,
            modifier = modifier,
            flingBehavior = PagerDefaults.flingBehavior(
                state = state,
                snapAnimationSpec = spring(stiffness = 1500f)
            ),
            userScrollEnabled = !uiState.isDrag.value,
            pageSpacing = 0.dp,
            beyondViewportPageCount = 2,
            key = { "KAAXA$it" },
        ) { currentPage ->
            val question = uiState.questionDataList.value.questionList.getOrNull( currentPage ) ?: return@HorizontalPager
            // Runs once for whichever page composes first. The flag stops recomposition and other
            // pages from marking a summary question again or restarting the timer.
            if (!uiState.isFirstQuestionLoad.value) {
                question.setIsSummaryFirstQuestion(true)
                uiState.isFirstQuestionLoad.value = true
                startTimer( model.timer , model )
            }
            // Keyed on question, so the lambda is reused until the question object changes.
            QuestionColum(model, remember(question) { { question } })
        }
        val fabModifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(legacyGeneralPadding)
        // drawerState.open() is a suspend call, so it runs in the composition-scoped coroutine
        // scope.
        FloatingActionButton(
            onClick = { scope.launch { drawerState.open() } },
            modifier = fabModifier,
            backgroundColor = colorThemeRed,
            contentColor = Color.White,
        ) {
           AttempQuizFabIcon()
        }
    }
}
