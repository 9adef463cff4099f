/*
 * Emits one DrawerQuestionChip for each entry in the section's questionData. Each chip gets
 * lambdas for the section's startWith value, its zero-based position and the question itself, and
 * a click is routed to onClick with that position.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestSection

@Composable
internal fun FlowRowScope.DrawerQuestionPalletChips(
    testSection: VSTestSection,
    onClick: (Int) -> Unit
) {

    testSection.questionData.forEachIndexed { index, it ->
        val isAttempted = remember(testSection) {
            {
                testSection.startWith
            }
        }
        val questionNumber = remember(index) {
            {
                index
            }
        }
        val question = remember(it){
            {
                it
            }
        }
        DrawerQuestionChip(
            isAttempted = isAttempted,
            questionNumber = questionNumber,
            question = question
        ) {
            // Passes the zero-based list index, not an offset from startWith.
            onClick(index)
        }
    }
}
