/*
 * Composes the row at index i of a lazy list by casting that entry to ExamMainModel and giving it
 * to ShowItems with a remembered ExamClickAction. The length passed on is the size of
 * filteredFullLength, not of items.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import smk.smartkeeda.compose.data.response.testzone.Exams.ExamMainModel
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

class ExamItemsLambda(
    private val items: List<Any>,
    private val filteredFullLength: List<Any>,
    private val appState: SmartKeedaAppState,
    private val isMockDrill: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // A ClassCastException is thrown if the entry at i is not an ExamMainModel.
        val item = items[i] as ExamMainModel
        val itemCount = filteredFullLength.size

        val onClick = remember(item, appState, isMockDrill) {
            ExamClickAction(item, appState, isMockDrill)
        }


        ShowItems(
            model = item,
            index = i,
            length = itemCount,
            function = onClick
        )
    }
}
