package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.home.videofeeds.SubCateoryVideoFeedsModel
import smk.smartkeeda.compose.ui.screens.home.VideoFeedsScreenUiState

internal class SubCategoryVideoFeedsUpdater(
    private val thisApply: VideoFeedsScreenUiState
) {
    suspend fun update(list: List<SubCateoryVideoFeedsModel>) {
        // Old sub-categories are dropped first, so repeated calls never accumulate duplicates.
        thisApply.subCategoryList.clear()
        thisApply.subCategoryList.addAll(list)
    }
}
