/*
 * Builds the drawer body by reading the section list and pallet flag from the UI state and giving
 * DrawerContentLayout two remembered callbacks: one selects a section, and one launches a
 * coroutine that closes the drawer before setting the question.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun ColumnScope.DrawerContent(
    uiState: SolutionTestScreenUiState,
    actions: TestZoneSolutionScreenInterface,
    scope: CoroutineScope,
    drawerState: DrawerState
) {
    val sectionList = uiState.sectionList
    val showQuestionPallet = uiState.showQuestionPallet
    val onClick = remember(actions) {
        { section: Int ->
            actions.setSection(section)
        }
    }
    val clickQuestionChip = remember(scope, drawerState, actions) {
        { index: Int ->
            scope.launch {
                closeDrawerAndSetQuestion(drawerState, actions, index)
            }
            // Makes the lambda return Unit rather than the launched Job, so it matches (Int) ->
            // Unit.
            Unit
        }
    }
    DrawerContentLayout(
        sectionList = sectionList,
        showQuestionPallet = showQuestionPallet,
        onClick = onClick,
        onQuestionChipClick = clickQuestionChip
    )
}
