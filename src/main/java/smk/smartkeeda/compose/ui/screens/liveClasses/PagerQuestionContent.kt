/*
 * Renders the question for one pager page full-size, passing along whether the drill is a mock
 * drill.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quararo.smartread.presentation.ui.drill.DrillUiState

@Composable
internal fun PagerScope.PagerQuestionContent(uiState: DrillUiState, page: Int) {
    // The page number indexes `entireQues` directly, so the pager's page count must not exceed
    // that list's size.
    val entireQue = uiState.entireQues[page]

    SolutionQuesLayout(
        Modifier
            .fillMaxSize(),
        uiState.isMockDrill,
        entireQue,
    )
}
