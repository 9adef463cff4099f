/*
 * Replaces the home screen state's listPdf with the given quiz categories, clearing it first so
 * only the new items remain.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.ui.screens.home.HomeScreenUiState

internal class PdfCategorysUpdater(
    private val homeScreenUiState: HomeScreenUiState
) {
    suspend fun update(list: List<QuizzesCategory>) {
        homeScreenUiState.listPdf.clear()
        homeScreenUiState.listPdf.addAll(list)
    }
}
