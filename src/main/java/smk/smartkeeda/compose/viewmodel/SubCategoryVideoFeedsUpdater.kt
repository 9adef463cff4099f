/*
 * Replaces the video feeds screen state's subCategoryList with the given subcategory models, and
 * because it clears before adding, an empty input leaves the list empty.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.home.videofeeds.SubCateoryVideoFeedsModel
import smk.smartkeeda.compose.ui.screens.home.VideoFeedsScreenUiState

internal class SubCategoryVideoFeedsUpdater(
    private val videoFeedsScreenUiState: VideoFeedsScreenUiState
) {
    suspend fun update(list: List<SubCateoryVideoFeedsModel>) {
        videoFeedsScreenUiState.subCategoryList.clear()
        videoFeedsScreenUiState.subCategoryList.addAll(list)
    }
}
