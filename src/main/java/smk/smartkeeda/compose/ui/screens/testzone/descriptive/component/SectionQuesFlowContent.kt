/*
 * Lays out the question pallets of one section inside a flow row. For each question it looks up
 * the UI state by id, turns the seen, attempted and marked flags into a pallet through
 * getQuesPallets, and draws it with its position in the list.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.component

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescQuestionUiState
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesData

/** Question pallets of a section, laid out inside the section's flow row. */
@OptIn(ExperimentalLayoutApi::class)
internal class SectionQuesFlowContent(
    private val ques: List<DescriptiveQuesData>,
    private val quesState: Map<String, DescQuestionUiState>,
    private val onClick: () -> Unit,
) : @Composable (FlowRowScope) -> Unit {

    @Composable
    override fun invoke(flowRowScope: FlowRowScope) {
        // Questions with no entry in quesState are skipped, but index still counts them; for
        // example, if the second question has no state, the third is still drawn with index 2.
        ques.forEachIndexed { index, question ->
            quesState[question.id]?.let { questionState ->
                val pallets =
                    getQuesPallets(questionState.isSeen, questionState.isAttempted, questionState.isMarked)
                // Questions without a matching pallet are not shown
                if (pallets != null) {
                    // Every pallet gets the same no-argument onClick, so the handler cannot tell
                    // which question was tapped.
                    SectionQuesListQuestionLayout(onClick, index, pallets)
                }
            }
        }
    }
}
