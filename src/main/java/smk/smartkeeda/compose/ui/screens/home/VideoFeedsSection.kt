package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.viewmodel.HomeViewModel

/** The home's video feeds section (section 5): the group's video categories, each with its first video. */
@Composable
internal fun LazyItemScope.VideoFeedsSection(
    appState: SmartKeedaAppState,
    uiState: HomeScreenUiState,
    actions: HomeScreenInterface,
    viewModel: HomeViewModel
) = with(VideoFeedsItem(appState, uiState, actions, viewModel)) { invoke() }
