/*
 * Replaces the home screen state's listReview with the given reviews, clearing it first so it
 * holds exactly those items in order.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.ui.review.model.Reviews
import smk.smartkeeda.compose.ui.screens.home.HomeScreenUiState

internal class ReviewHomeUpdater(
    private val homeScreenUiState: HomeScreenUiState
) {
    suspend fun update(list: List<Reviews>) {
        homeScreenUiState.listReview.clear()
        homeScreenUiState.listReview.addAll(list)
    }
}
