/*
 * Replaces the home screen state's listVideoFeedsCategory with the given video feed categories,
 * clearing it first so it ends up matching the input exactly.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.home.videofeeds.VideoFeedsCategoryModel
import smk.smartkeeda.compose.ui.screens.home.HomeScreenUiState

internal class VideoCategoryUpdater(
    private val homeScreenUiState: HomeScreenUiState
) {
    suspend fun update(list: List<VideoFeedsCategoryModel>) {
        homeScreenUiState.listVideoFeedsCategory.clear()
        homeScreenUiState.listVideoFeedsCategory.addAll(list)
    }
}
