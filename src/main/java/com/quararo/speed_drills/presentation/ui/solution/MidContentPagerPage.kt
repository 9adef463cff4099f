/*
 * Renders one page of the solution pager. It looks up the question for the page index and shows it
 * in solution mode, with a header of time taken, average accuracy and average time. An explanation
 * button below it opens the bottom sheet. The object is passed where a `(PagerScope, Int)`
 * composable is expected, so `invoke` runs for each page the pager composes.
 */
package com.quararo.speed_drills.presentation.ui.solution

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quararo.speed_drills.presentation.component.QuizQuesMainComponent
import com.quararo.speed_drills.presentation.component.QuizUiType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class MidContentPagerPage(
    private val uiState: SolutionUiState,
    private val modifier: Modifier,
    private val pagerState: PagerState,
    private val autoSummaryExpandId: MutableState<String?>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        val quesItem = uiState.getQuestionDetails(page)
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            QuizQuesMainComponent(
                modifier = modifier,
                quizType = QuizUiType.Solution,
                isEngLang = uiState.isEngLang,
                shouldExpandDirection = page == pagerState.currentPage,
                autoSummaryExpandId = autoSummaryExpandId,
                question = quesItem,
                header = {
                    TopContent(uiState.quizType, quesItem.timeTaken, quesItem.averageAccuracy, quesItem.averageTimeTaken)
                }
            )
            // `show` suspends while the sheet animates, so it is launched in the given scope
            // rather than called from the click callback.
            ExplanationButton { scope.launch { sheetState.show() } }
        }
    }
}
