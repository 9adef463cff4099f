/*
 * Renders a pager page as the solution layout of the question at that index in the drill state,
 * and shows a summary only in mock drills.
 */
package com.quararo.smartread.presentation.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quararo.smartread.presentation.ui.drill.DrillUiState

internal class MidContentPage(
    private val uiState: DrillUiState
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // The pager's page count must not exceed the size of entireQues, because an out-of-range
        // page makes this lookup throw.
        val ques = uiState.entireQues[page]
        SolutionQuesLayout(
            modifier = Modifier
                .fillMaxSize(),
            showSummary = uiState.isMockDrill,
            ques = ques
        )
    }

}
