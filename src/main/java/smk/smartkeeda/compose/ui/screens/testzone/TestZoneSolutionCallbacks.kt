/*
 * Turns the solution screen's interface events into drawer, pager, navigation and view-model
 * actions. Drawer closing and pager scrolling suspend, so they are launched in the shared
 * coroutine scope, while bookmark changes go straight to the view model. The test id, section data
 * and doubt text come from the shared UI state, and the doubt action reports through the passed
 * Boolean state.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import android.content.Context

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.testzone.model.solution.VSQuestionData
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel

class TestZoneSolutionCallbacks(
    private val drawerState: DrawerState,
    private val scope: CoroutineScope,
    private val appState: SmartKeedaAppState,
    private val horizontalPagerState: PagerState,
    private val context: Context,
    private val uiState: SolutionTestScreenUiState,
    private val viewModel: TestZoneViewModel,
    private val userId: Int,
    private val state: MutableState<Boolean>
) : TestZoneSolutionScreenInterface {

    override fun callBack() {
        // Back first closes an open drawer; only when the drawer is already closed does it
        // navigate up.
        if (drawerState.currentValue == DrawerValue.Open) {
            scope.launch { closeDrawer(drawerState) }
        } else {
            appState.navController.navigateUp()
        }
    }

    override fun setQuestion(index: Int) {
        scope.launch { scrollHorizontalPagerToPage(horizontalPagerState, index) }
    }

    override fun setSection(index: Int) {
        // ChangeSection gets the section list and current position and calls the lambda with the
        // page to show, which the pager then scrolls to.
        ChangeSection(
            context,
            uiState.sectionList,
            index,
            uiState.currentSection,
            uiState.currentSectionPosition,
            uiState.showQuestionPallet
        ) {
            scope.launch { scrollHorizontalPagerToPage(horizontalPagerState, it) }
        }
    }

    // The flag already holds the new state: save when set, delete when cleared.
    override fun bookmark(item: VSQuestionData) {
        if (item.isBookmarked) {
            viewModel.saveBookmark(
                uiState.startTestZoneArgs.value.TEST_ID,
                userId.toString(),
                item.tqAutoID.toString()
            )
        } else {
            // Deleting takes the test id as a string, while saving passes it unconverted.
            viewModel.deletebookmark(
                uiState.startTestZoneArgs.value.TEST_ID.toString(),
                userId.toString(),
                item.tqAutoID.toString()
            )
        }
    }

    override fun doubt(item: VSQuestionData) {
        // Clears any earlier doubt text before setting the flag, so the screen starts from an
        // empty entry.
        scope.launch {
            uiState.doubt.value = ""
            state.value = true
        }
    }
}
