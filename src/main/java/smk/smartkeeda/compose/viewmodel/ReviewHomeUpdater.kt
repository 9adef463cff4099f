package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.ui.review.model.Reviews
import smk.smartkeeda.compose.ui.screens.home.HomeScreenUiState

internal class ReviewHomeUpdater(
    private val thisApply: HomeScreenUiState
) {
    suspend fun update(list: List<Reviews>) {
        // Clearing first keeps old reviews from mixing with the new ones.
        thisApply.listReview.clear()
        thisApply.listReview.addAll(list)
    }
}
