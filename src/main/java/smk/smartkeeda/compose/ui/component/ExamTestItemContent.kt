/*
 * Renders one exam-test row for a lazy list by picking the model at a given index and drawing a
 * TestItemCard. The card also receives the shared exam item, the action callbacks and both alpha
 * states.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import smk.smartkeeda.compose.data.response.home.freetests.FreeTestExamModel
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import smk.smartkeeda.compose.ui.screens.home.HomeScreenInterface

internal class ExamTestItemContent(val items: List<ExamsTestZoneModel>,val item:FreeTestExamModel,val actions:HomeScreenInterface,
                                   private val alphaTest: MutableState<Float>,private val alpha: MutableState<Float>) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the list bounds throws, so callers must pass values below items.size.
        val model=items[index]
            TestItemCard(model, item, actions, alphaTest, alpha)
    }
}
