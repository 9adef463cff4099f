/*
 * Replaces the home screen state's listTrendingExam with the given test zone categories, and the
 * clear-then-add order keeps only the new items.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.ui.screens.home.HomeScreenUiState

internal class TrendingExamUpdater(
    private val homeScreenUiState: HomeScreenUiState
) {
    suspend fun update(list: List<TestZoneCategory>) {
        homeScreenUiState.listTrendingExam.clear()
        homeScreenUiState.listTrendingExam.addAll(list)
    }
}
