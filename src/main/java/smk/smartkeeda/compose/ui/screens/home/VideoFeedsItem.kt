/*
 * Shows the video feeds section in a lazy list item through VideoFeedsNewLayout, with a retry that
 * reloads categories for the selected exam group.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.shared.util.ExamGroup

internal class VideoFeedsItem(
    private val appState: SmartKeedaAppState,
    private val uiState: HomeScreenUiState,
    private val actions: HomeScreenInterface,
    private val viewModel: HomeViewModel
){
    @Composable
    operator fun LazyItemScope.invoke() {
        // Remembered per appState and viewModel; it reads slectedGroup when invoked, so a retry
        // uses the current group and skips the call when none is selected.
        val onCategory = remember(appState, viewModel) {
            {
                (appState.slectedGroup.value as ExamGroup?)?.let { group ->
                    viewModel.getVideoCategory(group.id)
                }
                // Makes the lambda return Unit whatever let yields.
                Unit
            }
        }
        VideoFeedsNewLayout(
            appState = appState,
            uiState = uiState,
            actions = actions,
            onRetry = onCategory,
        )
    }
}
