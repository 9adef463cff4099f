package smk.smartkeeda.compose.ui.screens.quizzes

import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.List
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

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ColumnScope.QuestionLayout(
    pagerState: PagerState,
    viewModel: QuizViewModel,
    drawerState: DrawerState,
) {
    val coroutine = rememberCoroutineScope()

    val uiState = viewModel.solutionQuizScreenUiState

    val x = remember {
        mutableStateOf(0f)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f)
    ) {
        Log.e("asdasdasdas", "adasdasdasda")

        val enable = remember {
            // An empty connection consumes nothing, so scrolling passes through unchanged.
            object : NestedScrollConnection {}
        }

        // While dragging, horizontal scroll deltas are consumed before they reach the pager
        val disable = remember {
            object : NestedScrollConnection {
                override fun onPreScroll(
                    available: Offset,
                    source: NestedScrollSource,
                ): Offset {
                    // The returned offset is what this connection consumes: all of the vertical
                    // delta and none of the horizontal.
                    return available.copy(x = 0f)
                }
            }
        }

        // While isDrag is true, the pager both refuses user swipes and uses the connection below.
        // Keys are built from the page index, and two pages on each side stay composed.
        HorizontalPager(state = pagerState, modifier = Modifier
            .fillMaxSize()
            .nestedScroll(
                if (uiState.isDrag.value) {
                    disable
                } else {
                    enable
                }
            ), beyondViewportPageCount = 2, pageSpacing = 0.dp, key = remember {
            {
                "KAAXA$it"
            }
        }, userScrollEnabled = !uiState.isDrag.value) { page ->

            val question = uiState.questionDataList.getOrNull(page) ?: return@HorizontalPager

            // This flag is held in uiState, so only the first page composed while it is false gets
            // marked as the summary's first question. That page is not necessarily page 0.
            if (!uiState.isFirstQuestionLoad.value) {
                uiState.isFirstQuestionLoad.value = true
                question.setIsSummaryFirstQuestion(true)
            }

            QuestionColum(viewModel) {
                question
            }
        }

        FloatingActionButton(
            onClick = {
                coroutine.launch {
                    // open() suspends, so it runs in this composition's scope and is cancelled if
                    // the layout leaves composition.
                    drawerState.open()
                }
            }, modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(legacyGeneralPadding), backgroundColor = colorThemeRed, contentColor = Color.White
        ) {
            Icon(Icons.Outlined.List, contentDescription = null)
        }
    }
}
