/*
 * Renders the explanation for the question at a given index as a composable function object, drawn
 * above sibling content and shown according to a shared visibility flag.
 */
package com.quararo.speed_drills.presentation.ui.solution

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

class ExplanationContent(
    private val uiState: SolutionUiState,
    private val draggingHtmlItemDelegate: State<MutableState<Boolean>>
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(index: Int) {
        with(uiState) {
            // Reading the outer State hands the layout the inner MutableState, not a plain
            // Boolean.
            ExplanationLayout(
                modifier = Modifier.zIndex(9f),
                isExplanationVisible = draggingHtmlItemDelegate.value,
                explanation = getQuestionDetails(index).explanation
            )
        }
    }
}
