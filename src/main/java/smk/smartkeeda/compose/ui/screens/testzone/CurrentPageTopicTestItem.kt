/*
 * Renders one topic test row in a lazy list and links the row's expanded state and its exam clicks
 * to the rest of the screen. The shared uiExpand holds the index of the one expanded row, or -1
 * when none is, so expanding a row collapses any other. Expanding also launches a
 * TopicItemScrollBlock on the given scope to animate the list to that row. Choosing an exam builds
 * ExamTestZoneModel arguments and navigates to the exam test zone route.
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

class CurrentPageTopicTestItem(
    private val topicTestList: SnapshotStateList<ExamTModel>,
    private val uiExpand: MutableState<Int>,
    private val scope: CoroutineScope,
    private val scrollState: LazyListState,
    private val appState: SmartKeedaAppState
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // An index past the end of the list renders nothing instead of throwing, for example while
        // the list is shrinking.
        topicTestList.getOrNull(index)?.let {
            val isExpanded = index == uiExpand.value

            // Tapping an expanded item collapses it (-1); otherwise it expands and is scrolled into view
            val onToggle: () -> Unit = remember(isExpanded, uiExpand, index, scope, scrollState) {
                {
                    when (isExpanded) {
                        true -> uiExpand.value = -1
                        else -> {
                            uiExpand.value = index
                            scope.launch(block = TopicItemScrollBlock(scrollState, index))
                        }
                    }
                }
            }

            val onClick: (ExamMainModel) -> Unit = remember(appState) {
                {
                    // Here it is the clicked ExamMainModel, which shadows the row's ExamTModel
                    // from the outer let.
                    val args = ExamTestZoneModel(examId = it.examId, examName = it.examName)
                    appState.navController.navigate(Screen.ExamTestZone.getRoute(args))
                }
            }

            ShowTopicTestItems(
                item = it,
                expanded = isExpanded,
                function = onToggle,
                onitemClick = onClick
            )
        }
    }
}
