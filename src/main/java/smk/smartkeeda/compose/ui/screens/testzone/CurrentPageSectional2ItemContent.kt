/*
 * Renders one exam entry of testList as an expandable item in a lazy list, where the shared
 * uiExpand holds the single expanded index, or -1 for none. Tapping the open item collapses it.
 * Tapping any other item opens it and launches a delayed scroll to it. Starting a test navigates
 * to the ExamTestZone route built from the chosen exam's id and name.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.data.response.testzone.ExamTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.Exams.ExamMainModel
import smk.smartkeeda.compose.data.response.testzone.Exams.ExamTModel
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

class CurrentPageSectional2ItemContent(
    private val testList: SnapshotStateList<ExamTModel>,
    private val uiExpand: MutableState<Int>,
    private val scope: CoroutineScope,
    private val scrollState: LazyListState,
    private val appState: SmartKeedaAppState
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index past the end of the list renders nothing instead of throwing.
        val testItem = testList.getOrNull(index) ?: return
        val expanded = uiExpand.value
        // For example, with uiExpand at 3, only the item at index 3 gets true.
        val returnItem = index == expanded
        // The key includes returnItem, so the lambda is rebuilt when this item opens or closes; a
        // stale capture would toggle the wrong way.
        val onClickExpand: () -> Unit = remember(returnItem, uiExpand, index, this.scope, scrollState) {
            {
                if (returnItem) uiExpand.value = -1
                else {
                    uiExpand.value = index
                    // this.scope is the class's CoroutineScope, not the LazyItemScope parameter of
                    // the same name.
                    this.scope.launch {
                        scrollToItemAfterDelay(scrollState, index)
                    }
                }
            }

        }

        // The exam is passed in at click time, so only appState needs to key the remembered
        // lambda.
        val onClickStartTest = remember(appState) {
            { item: ExamMainModel ->
                appState.navController.navigate(
                    Screen.ExamTestZone.getRoute(
                        categoryArgs = ExamTestZoneModel(
                            examId = item.examId,
                            examName = item.examName
                        )
                    )
                )
            }
        }

        ShowTopicTestItems(
            testItem,
            returnItem,
            function = onClickExpand,
            onitemClick = onClickStartTest
        )
    }

}
