/*
 * Renders one Question cell for each entry in the section's questionData. Each cell is numbered
 * from the section's startWith offset, and its icon and tint come from the entry's flags. The icon
 * pair is cached with remember, keyed on the drawer's current value and the current question
 * position, so it is rebuilt when the drawer changes state or the position moves. A click reports
 * the zero-based index within the section, not the displayed number.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.testzone.start.TestSection
import smk.smartkeeda.compose.ui.screens.testzone.Question

@Composable
internal fun FlowRowScope.DrawerPalletQuestionContent(
    testSection: TestSection,
    drawerState: DrawerState,
    currentQuestionPosition: MutableState<Int>,
    onClick: (Int) -> Unit
) {
    val questionData = testSection.questionData
    questionData.forEachIndexed { index, data ->

        // Icon and tint follow the question's attempted / marked / seen flags
        val iconState = remember(drawerState.currentValue, currentQuestionPosition.value) {
            // The flags are tested in order A, then m, then s. When A and m are both "Y" the cell
            // gets ic_attemp_answer, and when only A is "Y" it gets ic_answered. Only the final
            // fallback uses a black tint.
            mutableStateOf(if (data.A == "Y") {
                if (data.m == "Y"){
                    Pair(R.drawable.ic_attemp_answer, Color.White)
                } else {
                    Pair(R.drawable.ic_answered, Color.White)
                }
            } else if (data.m == "Y"){
                Pair(R.drawable.ic_mark_for_review, Color.White)
            } else if (data.s == "Y"){
                Pair(R.drawable.ic_unanswerd, Color.White)
            } else {
                Pair(R.drawable.ic_unseen, Color.Black)
            }
            )
        }

        // The displayed number is one-based and shifted by startWith, so with startWith 10 the
        // entry at index 0 shows 11.
        val position = testSection.startWith + 1 + index

        // Keyed on onClick and index, so the same lambda instance is reused across recompositions
        // while neither of them changes.
        val onQuestionClick = remember(onClick, index) { { onClick(index) } }

        Question(
            position,
            iconState.value,
            onQuestionClick
        )
    }
}
